/*
 * Orders Legs by their UTC departure date string, with the latest text first.
 */
package app.trip.dao;

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;
import com.solvotia.airindia.ui.features.mytrip.core.models.LegsKt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LegsDepartureDateDescComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String secondDate = LegsKt.getUtcDepartureDate((Legs) second);
      String firstDate = LegsKt.getUtcDepartureDate((Legs) first);
      // Swapping the arguments reverses ascending order, so a null date now sorts after every
      // non-null date.
      return ComparisonsKt.compareValues(secondDate, firstDate);
   }
}
