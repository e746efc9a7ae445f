/*
 * Declares one lookup that takes a flight search request and returns a Flow of Resource-wrapped
 * MapSearchResponse values for callers to collect.
 */
package app.flightsearch.api;

import kotlinx.coroutines.flow.Flow;

import com.solvotia.airindia.ui.core.data.remote.Resource;
import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest;
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapSearchResponse;

import org.jetbrains.annotations.NotNull;

public interface FlightSearchFetcher {
   Flow<Resource<MapSearchResponse>> fetch(@NotNull FlightSearchRequest flightSearchRequest);
}
