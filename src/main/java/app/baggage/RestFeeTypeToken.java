/*
 * Gson type token for a List of BaggageFeeRestMultifield subtypes, preserving the element type at
 * runtime.
 */
package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFeeRestMultifield;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class RestFeeTypeToken extends TypeToken<List<? extends BaggageFeeRestMultifield>> { }
