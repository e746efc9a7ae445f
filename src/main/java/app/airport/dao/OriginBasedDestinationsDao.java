package app.airport.dao;

import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * insert completes through $completion, while getByOriginAirportCode returns its result directly.
 */
public interface OriginBasedDestinationsDao {
    Object insert(@NotNull OriginBasedDestinations entity, @NotNull rf.a_2<? super Unit> $completion);

    OriginBasedDestinations getByOriginAirportCode(@NotNull String originAirportCode);
}
