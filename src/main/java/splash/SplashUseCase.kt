package splash

import app.datastore.PreferenceStore
import app.onboarding.OnBoardingRepository
import app.splash2.SplashRepository
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse.Data.SplashList.SplashItem
import kotlinx.coroutines.flow.lastOrNull

/**
 * Picks the splash item to show: the CMS list is fetched, and the item after the one shown last
 * time is chosen (wrapping round), so each start shows the next destination.
 */
class SplashUseCase(
    val repository: SplashRepository,
    val onBoardingRepository: OnBoardingRepository,
    private val aiDataStore: PreferenceStore,
) {
    /** Fetches the list and stores the next item to show; false when nothing could be fetched. */
    suspend fun fetchSplashDataFromServer(): Boolean {
        val result = repository.getSplashDataFromServer().lastOrNull()
        val items = result?.data?.data?.splashList?.splashItemsList.orEmpty()
        if (result?.status != Status.SUCCESS || items.isEmpty()) return false
        val last = items.indexOfFirst { it.id == aiDataStore.splashItemId }
        val next = items[(last + 1) % items.size]
        repository.saveSplashItem(next)
        repository.setLastShownSplashID(next.id)
        return true
    }

    /**
     * The item chosen to show at this start, as the start's own server fetch stores it (null until
     * then): the splash fetches the list once, so a start moves on by one item.
     */
    suspend fun fetchSplashItem(): SplashItem? = repository.getSplashItem()

    fun getSplashItem(): SplashItem? = repository.getSplashItem()

    fun cachedSplash(): SplashItem? = repository.getSplashItem()

    /** The item to show, fetched when none is held yet; an empty one when the server has none. */
    suspend fun fetchSplash(): SplashItem =
        fetchSplashItem() ?: run { fetchSplashDataFromServer(); fetchSplashItem() } ?: SplashItem(id = "")
}
