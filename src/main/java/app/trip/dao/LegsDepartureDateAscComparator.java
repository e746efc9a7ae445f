/*
 * Orders Legs by their UTC departure date string, with the earliest text first.
 */
package app.trip.dao;

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;
import com.solvotia.airindia.ui.features.mytrip.core.models.LegsKt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LegsDepartureDateAscComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstDate = LegsKt.getUtcDepartureDate((Legs) first);
      String secondDate = LegsKt.getUtcDepartureDate((Legs) second);
      // compareValues puts a null date before any non-null one and compares strings
      // lexicographically.
      return ComparisonsKt.compareValues(firstDate, secondDate);
   }
}
