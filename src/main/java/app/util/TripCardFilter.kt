package app.util

import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.departureDateUtc as rescheduledDepartureDateUtc

/**
 * Orders upcoming trip cards soonest first, by the UTC departure of each trip's first bound. A
 * trip with no bound has an empty date and comes first.
 */
class TripCardFilter<T : MyTripCardData> : Comparator<T> {
    override fun compare(firstTrip: T, secondTrip: T): Int {
        val first = firstTrip.tripsData?.boundsList?.firstOrNull()?.rescheduledDepartureDateUtc ?: ""
        val second = secondTrip.tripsData?.boundsList?.firstOrNull()?.rescheduledDepartureDateUtc ?: ""
        return compareValues(first, second)
    }
}
