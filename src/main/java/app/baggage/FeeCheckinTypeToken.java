/*
 * Gson type token for a List of MobileBaggageFeeCheckinMultifield subtypes, preserving the element
 * type at runtime.
 */
package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.MobileBaggageFeeCheckinMultifield;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FeeCheckinTypeToken extends TypeToken<List<? extends MobileBaggageFeeCheckinMultifield>> { }
