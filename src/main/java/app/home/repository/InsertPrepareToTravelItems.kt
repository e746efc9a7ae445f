/*
 * Writes prepare-to-travel items to the database through the DAO when invoked. An empty list makes
 * no DAO call at all, so the insert only happens when there is something to write.
 */
package app.home.repository

import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class InsertPrepareToTravelItems(
    private val repository: HomeRepositoryImpl,
    private val prepareTravelItems: List<HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (prepareTravelItems.isNotEmpty()) repository.homeDao.insertPrepareToTravelItemsToDb(
            prepareTravelItems
        )
    }
}
