package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.MobileBaggageAllowedItemsMultifield;

import java.util.List;

import wd.b_2;

/**
 * Subclassing fixes the element type, so reflection on the superclass can read it.
 */
public final class AllowedItemsTypeToken extends b_2<List<? extends MobileBaggageAllowedItemsMultifield>> { }
