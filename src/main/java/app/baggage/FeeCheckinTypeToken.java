package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.MobileBaggageFeeCheckinMultifield;

import java.util.List;

import wd.b_2;

/**
 * The concrete list type stays readable through reflection on this subclass's superclass.
 */
public final class FeeCheckinTypeToken extends b_2<List<? extends MobileBaggageFeeCheckinMultifield>> { }
