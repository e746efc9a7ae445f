/*
 * Orders Flight objects by their origin's departure local time string, compared with String
 * ordering through Kotlin's compareValues. A missing origin or time counts as null and sorts
 * before any non-null time.
 */
package flightstatus.screen;

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight;
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Origin;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FlightOriginTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t10, Object t11) {
        // Both arguments must be Flight, or the casts throw ClassCastException.
        Flight flight = (Flight) t10;
        Origin origin = flight.getOrigin();
        String departureLocalTime = origin != null ? origin.getDepartureLocalTime() : null;
        Origin origin2 = ((Flight) t11).getOrigin();
        return ComparisonsKt.compareValues(departureLocalTime, origin2 != null ? origin2.getDepartureLocalTime() : null);
    }
}
