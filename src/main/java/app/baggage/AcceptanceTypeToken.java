package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.MobileObreLiaAcceptanceMultifield;

import java.util.List;

import wd.b_2;

/**
 * The acceptance list type stays readable through reflection on the superclass.
 */
public final class AcceptanceTypeToken extends b_2<List<? extends MobileObreLiaAcceptanceMultifield>> { }
