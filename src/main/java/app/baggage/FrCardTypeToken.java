/*
 * Gson type token for a List of BaggageFrCardMultifield subtypes, preserving the element type at
 * runtime.
 */
package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FrCardTypeToken extends TypeToken<List<? extends BaggageFrCardMultifield>> { }
