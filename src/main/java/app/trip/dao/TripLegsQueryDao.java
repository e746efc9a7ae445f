/*
 * Declares reads of legs, bounds and segments for a trip, keyed by a reference and sometimes a
 * journey id, in both blocking and suspending forms.
 */
package app.trip.dao;

import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TripLegsQueryDao {

    ArrayList getLegsForTrip(@NotNull String reference, @NotNull String journeyId);

    ArrayList getLegsForTripSorted(@NotNull String reference, @NotNull String journeyId);

    /**
     * A Continuation parameter marks a Kotlin suspend function: the Object result is either the
     * value or the coroutine suspension marker.
     */
    Object getLegsForTripAsync(@NotNull String reference, @NotNull Continuation<? super List<Legs>> continuation);

    Bounds getBoundForLegs(@NotNull String reference, @NotNull String journeyId);

    ArrayList getBoundsForTrip(@NotNull String reference, @NotNull String journeyId);

    Object getBoundsForTripAsync(@NotNull String reference, @NotNull Continuation continuation);

    Object getLegsSortedAsync(@NotNull String reference, @NotNull Continuation<? super List<Legs>> continuation);

    ArrayList getLegsByReference(@NotNull String reference);

    ArrayList getBoundsByReference(@NotNull String reference);

    Object getLegsByJourneyAsync(@NotNull String reference, @NotNull String journeyId, @NotNull Continuation continuation);

    ArrayList getSegmentsByReference(@NotNull String reference);
}
