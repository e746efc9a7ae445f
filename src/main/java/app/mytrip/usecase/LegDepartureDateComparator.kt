/*
 * Sorts nullable legs in ascending order of departureDateUTC, and a missing leg or date sorts
 * first.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs

internal class LegDepartureDateComparator : Comparator<Legs?> {
    override fun compare( o1: Legs?,  o2: Legs?): Int {
        return compareValues(o1?.departureDateUTC, o2?.departureDateUTC)
    }
}
