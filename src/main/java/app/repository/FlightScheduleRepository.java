/*
 * Flight schedule source exposing a general Flow, a Flow per flight number and departure date, and
 * a suspend refresh.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface FlightScheduleRepository {
    Flow getFlow();

    Flow getFlowFor(@NotNull String flightNumber, @NotNull String departureDate);

    Object refresh(@NotNull Continuation<? super Unit> continuation);
}
