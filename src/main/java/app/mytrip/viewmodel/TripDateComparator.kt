/*
 * Sorts trip cards newest first by their first bound's departure date string.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.departureDateUtc as rescheduledDepartureDateUtc

// Orders trips by the departure date of their first bound, descending
class TripDateComparator : Comparator<MyTripCardData> {
        override fun compare(firstTrip: MyTripCardData, secondTrip: MyTripCardData): Int {
            val second = secondTrip.tripsData?.boundsList?.firstOrNull()?.rescheduledDepartureDateUtc ?: ""
            val first = firstTrip.tripsData?.boundsList?.firstOrNull()?.rescheduledDepartureDateUtc ?: ""
            // Swapping the arguments reverses the order. A trip with no bounds or no date becomes
            // an empty string, which sorts after any non-empty date.
            return compareValues(second, first)
        }
    }
