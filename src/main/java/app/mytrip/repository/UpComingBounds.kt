/*
 * Looks up legs for one trip reference and date string through the legs DAO and returns the DAO's
 * result without change.
 */
package app.mytrip.repository

import kotlinx.coroutines.CoroutineScope

class UpComingBounds(
    private val repository: MyTripRepositoryImpl,
    private val myTripReference: String,
    private val date: String
) {
    suspend operator fun CoroutineScope.invoke() =
        repository.legsDao.getLegsByJourneyAsync(myTripReference, date)

}
