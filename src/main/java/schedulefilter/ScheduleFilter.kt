package schedulefilter

import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Flight
import org.threeten.bp.LocalDate

/**
 * Whether the itinerary flies on the date: its first leg's operating days (MON..SUN) hold the
 * date's weekday.
 */
fun isFlightAvailable(date: LocalDate, flights: List<Flight>): Boolean =
    flights.firstOrNull()?.operatingDays.orEmpty().any { it.take(3).equals(date.dayOfWeek.name.take(3), ignoreCase = true) }
