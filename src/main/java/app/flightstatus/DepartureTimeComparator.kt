/*
 * Orders two flights by origin departure time, parsed through DateUtils; a null flight, origin or
 * time gives null, which compareValues sorts before any date.
 */
package app.flightstatus

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import java.util.Comparator

class DepartureTimeComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = compareValues(
        (first as Flight?)?.origin?.departureTime?.let {
            DateUtils.convertStringToDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        },
        (second as Flight?)?.origin?.departureTime?.let {
            DateUtils.convertStringToDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        },
    )
}
