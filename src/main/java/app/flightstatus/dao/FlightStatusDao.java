package app.flightstatus.dao;

import kotlinx.coroutines.flow.Flow;

import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

/**
 * Recent flight-status searches. The interface offers a watched list, a single insert, and deletes
 * by one or several recentID values.
 */
public interface FlightStatusDao {

    @NotNull
    Flow getRecentSearches();

    Object insertRecentSearch(@NotNull RecentFlightStatus recentFlightStatus, @NotNull Continuation<? super Unit> $completion);

    Object deleteLastFlightRecentSearchDetail(@NotNull String recentID, @NotNull Continuation<? super Unit> $completion);

    /**
     * Although the parameter name is singular, this takes a list. Each id becomes one bound
     * placeholder.
     */
    Object deleteMultipleFlightSearchDetails(@NotNull List<String> recentID, @NotNull Continuation<? super Unit> $completion);
}
