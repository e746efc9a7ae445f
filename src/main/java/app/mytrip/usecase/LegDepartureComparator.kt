/*
 * Sorts legs in ascending order of getUtcDepartureDate, and compareValues puts a null date before
 * any non-null one.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.getUtcDepartureDate

internal class LegDepartureComparator : Comparator<Legs> {
    override fun compare(o1: Legs, o2: Legs): Int {
        return compareValues(o1.getUtcDepartureDate(), o2.getUtcDepartureDate())
    }
}
