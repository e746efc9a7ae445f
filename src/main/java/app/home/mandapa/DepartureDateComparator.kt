package app.home.mandapa

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.utcDepartureDate

/**
 * Comparator for sorting trip legs by departure date (UTC).
 */
internal class DepartureDateComparator : Comparator<Legs> {
    override fun compare(o1: Legs, o2: Legs): Int {
        // compareValues orders a null date before any non-null date, so undated legs sort first.
        return compareValues(
            o1.utcDepartureDate,
            o2.utcDepartureDate
        )
    }
}
