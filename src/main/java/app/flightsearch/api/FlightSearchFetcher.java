package app.flightsearch.api;

import Nf.c0;

import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for running a flight search from a FlightSearchRequest.
 */
public interface FlightSearchFetcher {
   c0 fetch(@NotNull FlightSearchRequest flightSearchRequest);
}
