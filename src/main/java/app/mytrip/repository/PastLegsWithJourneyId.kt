/*
 * Reads a journey's sorted legs from the legs DAO and turns them into a List; a null result stays
 * null.
 */
package app.mytrip.repository

import kotlinx.coroutines.CoroutineScope

class PastLegsWithJourneyId(
    private val repository: MyTripRepositoryImpl,
    private val journeyId: String
) {
    suspend operator fun CoroutineScope.invoke() =
        repository.legsDao.getLegsSortedAsync(journeyId)?.toList()
}
