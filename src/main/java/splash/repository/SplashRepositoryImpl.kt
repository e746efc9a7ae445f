/*
 * Serves splash data. One splash item is held in memory: saveSplashItem writes it and
 * getSplashItem reads it back. Splash content is fetched from the backend through
 * networkBoundResource, which yields a Flow of Resource. The last shown splash id is written to
 * the PreferenceStore, and single items are inserted through SplashDao, both on the IO dispatcher.
 */
package splash.repository

import app.di.modules.BackendUrl
import app.datastore.PreferenceStore
import app.splash2.SplashRepository
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse.Data.SplashList.SplashItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import splash.api.SplashApi

class SplashRepositoryImpl(
    val splashApiService: SplashApi,
    val splashDao: app.splash.dao.SplashDao,
    val aiDataStore: PreferenceStore,

    ) : SplashRepository {

    /**
     * Lives only in this instance. saveSplashItem overwrites it, including with null.
     */
    private var splashItem: SplashItem? = null

    override suspend fun clearSplash() {
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * Returns the splash item held in memory, or null if none was saved.
     */
    override fun getSplashItem(): SplashItem? {
        return splashItem
    }

    override suspend fun getSplashItemsFromApi(): List<SplashItem> {
        return withContext(Dispatchers.IO) {
            emptyList()
        }
    }

    override suspend fun fetchSplashItem(key: String): SplashItem? {
        return withContext(Dispatchers.IO) {
            null
        }
    }

    override suspend fun getSplashDataFromServer(): Flow<Resource<SplashResponse>> {
        // Passed to AIUtils.encodeUrl together with the BackendUrl-wrapped address to form the
        // request URL.
        val queryParams = listOf("version=v3")
        val url = AIUtils.encodeUrl(BackendUrl.of("https://www.airline.example/graphql/execute.json/carrier/getSplash"), queryParams)
        // The API call is handed to networkBoundResource, and its returned Flow is passed straight
        // through.
        return networkBoundResource {
            splashApiService.fetchSplash(url)
        }
    }

    override suspend fun observeKey(key: String) {
        return withContext(Dispatchers.IO) {
            // no-op
        }
    }

    override fun saveSplashItem(item: SplashItem?) {
        splashItem = item
    }

    override suspend fun insertSplashItems(list: ArrayList<SplashItem>) {
        return withContext(Dispatchers.IO) {
        }
    }

    override suspend fun setLastShownSplashID(key: String) {
        return withContext(Dispatchers.IO) {
            // Assigning the preference runs on the IO dispatcher, off the caller's thread.
            aiDataStore.splashItemId = key
        }
    }

    override suspend fun insertSplashItem(item: SplashItem?): Unit? {
        return withContext(Dispatchers.IO) {
            // A null item skips the DAO and returns null. Otherwise the insert call's result is
            // returned.
            item?.let { splashDao.insert(it) }
        }
    }
}
