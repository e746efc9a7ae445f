/*
 * Orders legs by departure date ascending; a null leg or null date sorts before any dated leg.
 */
package renredor.usecase

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs

class DepartureDateComparator : Comparator<Legs?> {
    override fun compare(o1: Legs?, o2: Legs?): Int {
        val firstDate = o1?.departureDate
        val secondDate = o2?.departureDate
        return compareValues(firstDate, secondDate)
    }
}
