/*
 * Exposes the repository's marketing promotions as a flow of checked, sorted results:
 * getMarketingPromotions returns a cold flow that, on each collection, collects the repository
 * flow and hands every item to MarketingPromotionsCollector, which emits into this flow.
 */
package app.home.mandapa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.datastore.PreferenceStore
import app.util.callback.CheckInUseCaseProvider
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.HomeRepository
import splash.SplashUseCase

class HomeUseCase(
    val homeRepository: HomeRepository,
    val splashUseCaseProvider: SplashUseCase,
    val checkInUseCaseProvider: CheckInUseCaseProvider,
    val aiDataStore: PreferenceStore
) {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Nothing runs until the returned flow is collected, and each collection calls the repository
     * again.
     */
    fun getMarketingPromotions(): Flow<Resource<List<MarketingPromotionItemsList>>> = flow {
        homeRepository.getMarketingPromotions().collect(MarketingPromotionsCollector(this))
    }
}
