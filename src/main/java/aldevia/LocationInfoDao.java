/*
 * Data-access contract for stored flight location info, keyed by flight key. It offers observable
 * reads as Flow, a blocking read of lastUpdatedAt values, deletes by key or by expiry, and an
 * insert that takes a Continuation so the caller resumes when it finishes.
 */
package aldevia;

import kotlinx.coroutines.flow.Flow;

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LocationInfoDao {

    @NotNull
    Flow getByFlightKey(@NotNull String flightKey);

    @NotNull
    ArrayList getLastUpdatedAtByFlightKey(@NotNull String flightKey);

    @NotNull
    Flow getLastLocalUpdatedAtByFlightKey(@NotNull String flightKey);

    void deleteByFlightKey(@NotNull String flightKey);

    void deleteExpired(@NotNull String currentStringDate);

    Object insert(@NotNull LocationInfoItem locationInfoItem,  @NotNull Continuation<? super Unit> continuation);
}
