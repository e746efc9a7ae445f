/*
 * Lists the bounds stored under a trip reference and drops each bound whose own trip is flagged as
 * a TTT PNR. It runs as a Callable.
 */
package app.mytrip.repository

import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import java.util.concurrent.Callable

class FilterOutTttBounds(
    private val repository: MyTripRepositoryImpl,
    private val myTripReference: String
): Callable<List<Bounds>> {
    override fun call(): List<Bounds> {
        // Keeps only bounds whose trip is not a TTT PNR
        return repository.myTripsDao.getBounds(myTripReference).filter {
            // Each bound costs one getTrip lookup. A null bound, null reference, missing trip or
            // null flag all count as not TTT, so the bound is kept.
            !(it?.myTripReference?.let { journeyId ->
                repository.myTripsDao.getTrip(journeyId)?.isTTTPnr
            } ?: false)
        }
    }
}
