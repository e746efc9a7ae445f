/*
 * Returns the legs the DAO holds for one trip reference; no date filter or sorting is applied
 * here.
 */
package app.mytrip.repository

import kotlinx.coroutines.CoroutineScope

class UpcomingLegsWithJourneyId(
    private val repository: MyTripRepositoryImpl,
    private val myTripReference: String
) {
    suspend operator fun CoroutineScope.invoke() =
        repository.legsDao.getLegsForTripAsync(myTripReference)
}
