/*
 * Orders Bounds by UTC departure date from BoundsKt.getDepartureDateUtc; compareValues puts a null
 * date first and otherwise uses the dates' natural order.
 */
package app.mytrip.usecase;

import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;
import com.solvotia.airindia.ui.features.mytrip.core.models.BoundsKt;

import java.util.Comparator;

/**
 * Comparator that orders [Bounds] by their UTC departure date.
 */
public final class BoundsDepartureComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Arguments are cast to Bounds, so anything else fails with a ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(
                BoundsKt.getDepartureDateUtc((Bounds) a),
                BoundsKt.getDepartureDateUtc((Bounds) b));
    }
}
