/*
 * Writes popular destination items to the database through the DAO when invoked. An empty list
 * makes no DAO call at all, so the insert only happens when there is something to write.
 */
package app.home.repository

import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class InsertPopularDestinationItems(
    private val repository: HomeRepositoryImpl,
    private val popularDestinationItems: List<HomeData.Data.PopularDestinationsList.PopularDestinationItem>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (popularDestinationItems.isNotEmpty()) repository.homeDao.insertPopularDestinationItemsToDb(
            popularDestinationItems
        )
    }
}
