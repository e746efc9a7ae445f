/*
 * Returns the bounds the legs DAO holds for one journey id, without change.
 */
package app.mytrip.repository

import kotlinx.coroutines.CoroutineScope

class CurrentlyActiveBound(
    private val repository: MyTripRepositoryImpl,
    private val journeyId: String
) {
    suspend operator fun CoroutineScope.invoke() =
        repository.legsDao.getBoundsForTripAsync(journeyId)
}
