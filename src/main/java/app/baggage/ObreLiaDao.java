package app.baggage;

import kotlinx.coroutines.flow.Flow;

import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData;

import org.jetbrains.annotations.NotNull;

/**
 * Reads return a Flow; writes insert one ObreLiaAemData entity.
 */
public interface ObreLiaDao {
    @NotNull
    Flow getAllowanceData();

    void insertAllowance(@NotNull ObreLiaAemData allowanceEntity);
}
