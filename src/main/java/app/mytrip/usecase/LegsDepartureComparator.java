package app.mytrip.usecase;

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;

import java.util.Comparator;

/**
 * Comparator that orders [Legs] by their UTC departure date; a null leg has no departure date.
 */
public final class LegsDepartureComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Legs legs = (Legs) a;
        // A null leg yields a null departure date here rather than a NullPointerException.
        String departureA = legs != null ? legs.getDepartureDateUTC() : null;
        Legs legs2 = (Legs) b;
        return kotlin.comparisons.ComparisonsKt.compareValues(departureA, legs2 != null ? legs2.getDepartureDateUTC() : null);
    }
}
