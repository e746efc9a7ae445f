/*
 * Gson type token for a List of BaggageFeeCabinMultifield subtypes, preserving the generic element
 * type at runtime.
 */
package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFeeCabinMultifield;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CabinFeeTypeToken extends TypeToken<List<? extends BaggageFeeCabinMultifield>> { }
