/*
 * Gson type token for a List of MobileBaggageAllowedItemsMultifield subtypes, so the element type
 * survives erasure.
 */
package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.MobileBaggageAllowedItemsMultifield;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class AllowedItemsTypeToken extends TypeToken<List<? extends MobileBaggageAllowedItemsMultifield>> { }
