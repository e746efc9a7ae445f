/*
 * Declares storage for flight route searches keyed by flight number and departure date: counting
 * matches, reading them back as a list, and saving a batch.
 */
package app.dalvoza;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FlightRouteSearchDao {
    int countRouteSearches(@NotNull String flightNumber, @NotNull String flightDepartureDate);

    @NotNull
    ArrayList getRouteSearches(@NotNull String flightNumber, @NotNull String flightDepartureDate);

    void insertRouteSearches(@NotNull List<FlightRouteSearch> list);
}
