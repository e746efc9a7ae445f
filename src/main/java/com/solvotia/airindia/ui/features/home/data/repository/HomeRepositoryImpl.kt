package com.solvotia.airindia.ui.features.home.data.repository

import app.bookflight.domain.BookFlightContract
import app.datastore.PreferenceStore
import app.home.repository.GetAllHomeDataContinuation
import app.home.repository.HomeDataFromDbFetch
import app.home.repository.MarketingPromotionsFetch
import app.home.repository.collectDiscoverDestinations
import app.network.api.ContentApi
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem
import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.home.data.local.HomeDao
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import repository.HomeRepository

class HomeRepositoryImpl(
    val homeDao: HomeDao,
    val contentApi: ContentApi,
    val preferenceStore: PreferenceStore,
    val bookFlightContract: BookFlightContract
) : HomeRepository {

    override fun getHomeData(): Flow<Resource<HomeData>> =
        GetAllHomeDataContinuation(this).getAllHomeData()

    override fun getDiscoverDestinations(): Flow<Resource<List<DiscoverDestinationItem>>> = flow {
        collectDiscoverDestinations(this@HomeRepositoryImpl)
    }

    override fun getMarketingPromotions(): Flow<Resource<MarketingPromotionsData>> =
        networkBoundResource { MarketingPromotionsFetch(this)() }.flowOn(Dispatchers.IO)

    /** The home sections stored by the last fetch. */
    suspend fun loadCachedHomeData(): Resource<HomeData> = withContext(Dispatchers.IO) {
        Resource.success(HomeData(coroutineScope { HomeDataFromDbFetch(this@HomeRepositoryImpl)(this) }))
    }

    suspend fun getDiscoverDestinationsFromDb(): Resource<List<DiscoverDestinationItem>> =
        withContext(Dispatchers.IO) { Resource.success(homeDao.getDiscoverDestinations()) }
}
