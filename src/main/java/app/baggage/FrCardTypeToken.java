package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield;

import java.util.List;

import wd.b_2;

/**
 * Subclassing keeps the card list type readable through the generic superclass.
 */
public final class FrCardTypeToken extends b_2<List<? extends BaggageFrCardMultifield>> { }
