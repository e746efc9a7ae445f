package app.flightsearch.api;

import kotlinx.coroutines.flow.Flow;

import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for running a flight search from a FlightSearchRequest.
 */
public interface FlightSearchFetcher {
   Flow fetch(@NotNull FlightSearchRequest flightSearchRequest);
}
