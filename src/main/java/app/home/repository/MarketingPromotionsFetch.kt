/*
 * Fetches marketing promotions from the content API. The request URL is built by encoding the
 * fixed endpoint with a single version query parameter, and the API call's result is returned as
 * is.
 */
package app.home.repository

import app.di.modules.BackendUrl
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl

class MarketingPromotionsFetch(
    private val repository: HomeRepositoryImpl
) {
    suspend operator fun invoke() = repository.contentApi.fetchMarketingPromotions(
        AIUtils.encodeUrl(
            url = BackendUrl.of("https://www.carrier.example/graphql/execute.json/carrier/getMarketingPromotions"),
            listOf("version=v1")
        )
    )


}
