package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFeeCabinMultifield;

import java.util.List;

import wd.b_2;

/**
 * Subclassing keeps the cabin fee list type readable through the generic superclass.
 */
public final class CabinFeeTypeToken extends b_2<List<? extends BaggageFeeCabinMultifield>> { }
