package app.calmeno.data;

import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest;
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Methods returning Object and taking a continuation are suspend functions. Each returns its
 * result or the coroutine-suspended marker. The Flow methods only observe and do nothing until
 * collected.
 */
public interface CaltaRixDataSource {
    Object clearCalmeNoCache(@NotNull String key, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes the same four identifiers as observeFlightStatus and observeLastUpdatedTime, so
     * callers pass them in the same order.
     */
    Object getLastUpdatedTime(@NotNull String scheduledDepartureDate, @NotNull String journeyFlightId, @NotNull String segmentDepartureCode, @NotNull String segmentDestinationCode, @NotNull ContinuationImpl continuation);

    Flow observeFlightStatus(@NotNull String scheduledDepartureDate, @NotNull String journeyFlightId, @NotNull String segmentDepartureCode, @NotNull String segmentDestinationCode);

    Flow observeCaltaRix(@NotNull CaltaRixRequest request, @NotNull String scheduledDepartureDate, @NotNull String journeyFlightId);

    Flow observeLastUpdatedTime(@NotNull String scheduledDepartureDate, @NotNull String journeyFlightId, @NotNull String segmentDepartureCode, @NotNull String segmentDestinationCode);

    Object refreshCaltaRix(@NotNull String scheduledDepartureDate, @NotNull String journeyFlightId, @NotNull String segmentDepartureCode, @NotNull String segmentDestinationCode, @NotNull Continuation<? super Unit> continuation);

    Object saveLocationInfo(@NotNull LocationInfoItem locationInfoItem, @NotNull SaveLocationInfoContinuation continuation);
}
