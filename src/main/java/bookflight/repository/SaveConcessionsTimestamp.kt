/*
 * Saves the injected concession list through the concessionary DAO, then records the current time
 * as the concession API's last-updated value.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionData
import javax.inject.Inject

class SaveConcessionsTimestamp @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val concessions: List<ConcessionData>
) {
    suspend operator fun invoke() {
        repository.concessionaryDao.saveConcessionData(concessions)
        // This runs after the save, so a save that throws leaves the timestamp unchanged.
        repository.aiDataStore.concessionApiLastUpdatedTime = System.currentTimeMillis()
    }
}
