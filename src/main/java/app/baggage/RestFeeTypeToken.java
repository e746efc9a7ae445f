package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFeeRestMultifield;

import java.util.List;

import wd.b_2;

/**
 * The rest fee list type stays readable through reflection on the superclass.
 */
public final class RestFeeTypeToken extends b_2<List<? extends BaggageFeeRestMultifield>> { }
