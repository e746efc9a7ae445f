package app.home.mandapa

import kotlinx.coroutines.CoroutineScopeKt as L_2
import kotlinx.coroutines.Dispatchers as c0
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
    val scope: Pf.f_2 = L_2.a(c0.c)

    /**
     * Cold flow: every collection calls the repository again, and emissions come from the
     * collecting coroutine, as flow {} requires.
     */
    fun getMarketingPromotions(): Flow<Resource<List<MarketingPromotionItemsList>>> = flow {
        homeRepository.getMarketingPromotions().collect(MarketingPromotionsCollector(this))
    }
}
