/*
 * Supplies the work for one read of legs that carry boarding passes. When invoked, it pulls every
 * boarding pass and the legs returned by getLegsWithJourneyElementsAfter for the held reference.
 * It matches the two lists in memory and orders the matches with LegsDepartureDateAscComparator.
 * The dao and reference are fixed at construction and read on each call.
 */
package app.trip.dao;

import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass;
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * For each stored boarding pass, takes the first leg whose journey element ids contain the pass's
 * journey id; returns those legs sorted by UTC departure date in ascending order, or null if none match.
 */
public final class LegsByBoardingPassAscLambda implements Function1 {
   public final LegBoundDao dao;
   public final String reference;

   public LegsByBoardingPassAscLambda(LegBoundDao dao, String reference) {
      this.dao = dao;
      this.reference = reference;
   }

   /**
    * The completion argument is never read; all the work runs synchronously before the method
    * returns.
    */
   @Override
   public final Object invoke(Object completion) {
      LegBoundDao dao = this.dao;
      ArrayList boardingPasses = dao.getBoardingPasses();
      ArrayList legsWithPasses = dao.getLegsWithJourneyElementsAfter(this.reference);

      // A LinkedHashSet keeps one entry per leg, under Legs equality, when several passes match
      // the same leg, and holds legs in first-match order.
      Set<Legs> result = new LinkedHashSet<>();
      Iterator iterator = boardingPasses.iterator();

      while (iterator.hasNext()) {
         BoardingPass pass = (BoardingPass) iterator.next();
         Legs legs = null;

         // The cost grows with passes times legs; a leg whose journey element ids are null never
         // matches.
         for (Object candidate : legsWithPasses) {
            List<String> journeyElementIds = ((Legs) candidate).getJourneyElementIds();
            if (journeyElementIds != null && CollectionsKt.contains(journeyElementIds, pass.getJourneyId())) {
               legs = (Legs) candidate;
               break;
            }
         }

         if (legs != null) {
            result.add(legs);
         }
      }

      List sorted = CollectionsKt.toMutableList(CollectionsKt.sortedWith(result, new LegsDepartureDateAscComparator<>()));
      // An empty result is reported as null rather than as an empty list, so callers must check
      // for null.
      return !sorted.isEmpty() ? sorted : null;
   }
}
