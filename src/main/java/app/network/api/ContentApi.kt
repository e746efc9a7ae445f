package app.network.api

import retrofit2.http.GET as f_2
import retrofit2.http.Url as y_2
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinations
import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionsData

/**
 * Each fetch suspends until its response arrives, and the caller passes the address for every
 * request.
 */
interface ContentApi {
    @f_2
    suspend fun fetchHomeData(@y_2 url: String): HomeData

    @f_2
    suspend fun fetchMarketingPromotions(@y_2 url: String): MarketingPromotionsData

    @f_2
    suspend fun fetchDiscoverDestinations(@y_2 url: String): DiscoverDestinations
}
