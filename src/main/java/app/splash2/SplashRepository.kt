package app.splash2

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse.Data.SplashList.SplashItem
import kotlinx.coroutines.flow.Flow

/**
 * Splash content: the CMS list from the server and the one item chosen to show.
 */
interface SplashRepository {
    suspend fun clearSplash()

    fun getSplashItem(): SplashItem?

    suspend fun getSplashItemsFromApi(): List<SplashItem>

    suspend fun fetchSplashItem(key: String): SplashItem?

    suspend fun getSplashDataFromServer(): Flow<Resource<SplashResponse>>

    suspend fun observeKey(key: String)

    fun saveSplashItem(item: SplashItem?)

    suspend fun insertSplashItems(list: ArrayList<SplashItem>)

    suspend fun setLastShownSplashID(key: String)

    suspend fun insertSplashItem(item: SplashItem?): Unit?
}
