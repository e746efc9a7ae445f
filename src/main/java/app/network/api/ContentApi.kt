/*
 * Declares Retrofit suspend GET calls. Each call takes the complete request URL from its caller
 * and decodes the response body into a home, promotions or destinations model.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Url
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinations
import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionsData

interface ContentApi {
    @GET
    suspend fun fetchHomeData(@Url url: String): HomeData

    @GET
    suspend fun fetchMarketingPromotions(@Url url: String): MarketingPromotionsData

    @GET
    suspend fun fetchDiscoverDestinations(@Url url: String): DiscoverDestinations
}
