package splash

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import com.google.gson.Gson
import app.onboarding.OnBoardingRepository
import app.splash2.SplashRepository
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.splash.core.helper.SplashFileDownloadWorker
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
    private val workManager: WorkManager? = null,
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
        // The worker downloads the item's media into filesDir/Media and stores it with the local paths.
        workManager?.enqueue(OneTimeWorkRequestBuilder<SplashFileDownloadWorker>().setInputData(workDataOf(
            "DOWNLOAD_WORKER_KEY_SPLASH_AUDIO_URL" to next.audio?.path?.let { BackendUrl.of("https://www.airline.example$it") },
            "DOWNLOAD_WORKER_KEY_SPLASH_IMAGE_URL" to next.img?.mobileImage?.path?.let { BackendUrl.of("https://www.airline.example$it") },
            "DOWNLOAD_WORKER_OBJECT" to Gson().toJson(next))).build())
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
