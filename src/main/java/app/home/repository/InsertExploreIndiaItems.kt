/*
 * Writes Explore India items to the database through the DAO when invoked. An empty list makes no
 * DAO call at all, so the insert only happens when there is something to write.
 */
package app.home.repository

import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class InsertExploreIndiaItems(
    private val repository: HomeRepositoryImpl,
    private val exploreIndiaItems: List<HomeData.Data.ExploreIndiaList.ExploreIndiaItem>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (exploreIndiaItems.isNotEmpty()) repository.homeDao.insertExploreIndiaItemsToDb(
            exploreIndiaItems
        )
    }
}
