/*
 * Orders Legs objects by their UTC departure dates, passing both dates from
 * LegsKt.getUtcDepartureDate to qf.c_2.b for the result; any element that is not a Legs fails the
 * cast with ClassCastException.
 */
package app.home.mandapa;

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;
import com.solvotia.airindia.ui.features.mytrip.core.models.LegsKt;

import java.util.Comparator;

public final class LegDepartureComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return qf.c_2.b(LegsKt.getUtcDepartureDate((Legs) obj), LegsKt.getUtcDepartureDate((Legs) obj2));
    }
}
