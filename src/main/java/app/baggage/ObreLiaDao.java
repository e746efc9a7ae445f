package app.baggage;

import Nf.c0;

import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData;

import org.jetbrains.annotations.NotNull;

/**
 * Reads return a c0; writes insert one ObreLiaAemData entity.
 */
public interface ObreLiaDao {
    @NotNull
    c0 getAllowanceData();

    void insertAllowance(@NotNull ObreLiaAemData allowanceEntity);
}
