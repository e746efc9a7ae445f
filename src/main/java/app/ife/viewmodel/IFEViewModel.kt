/*
 * Drives an in-flight entertainment screen by turning UI events from onEvent into one actions
 * state that the screen renders. It also exposes the content list and the magazine download state
 * as separate state flows. Initialize starts collecting content keys from the use case, sorts them
 * and starts a background video download for the first content item. It switches the screen from
 * loading to contents once any keys arrive. Magazine PDFs are cached through the use case, one
 * collecting job at a time, and resetState returns the screen to loading on page exit and when the
 * view model is cleared.
 */
package app.ife.viewmodel

import analytics.AnalyticsTracker
import app.di.modules.BackendUrl
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.usecase2.AppUseCase
import com.solvotia.airindia.ui.core.helper.AIDownloadManager
import com.solvotia.airindia.ui.core.helper.DownloadState
import com.solvotia.airindia.ui.core.helper.Logger
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.IfeMagazineUIState
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import ifeusecase.IfeUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IFEViewModel(
    private val ifeUseCase: IfeUseCase,
    application: Application,
    private val appUseCase: AppUseCase,
    private val workManager: WorkManager,
) : ViewModel() {
    /**
     * Starts as ShowLoading. loadIfeContentsFromDb only replaces it with ShowIfeContents while it
     * is still ShowLoading and the key list is non-empty.
     */
    private val _actions = MutableStateFlow<WhatsOnMyAIIfeActions>(WhatsOnMyAIIfeActions.ShowLoading)
    val actions: StateFlow<WhatsOnMyAIIfeActions> = _actions
    private var initializeJob: Job? = null
    private var videoJob: Job? = null
    private var contentsJob: Job? = null


    /**
     * Null and empty are treated alike as "not loaded yet", and only then does
     * loadIfeContentsFromDb start a new collection.
     */
    private val _ifeContents =MutableStateFlow<List<Any>?>(emptyList())
    val ifeContents: StateFlow<List<Any>?> = _ifeContents


    private val _magazineUi = MutableStateFlow(IfeMagazineUIState())
    val magazineUi: StateFlow<IfeMagazineUIState> = _magazineUi
    /**
     * Holds the current cachePdf collection so that a newer load can cancel it.
     */
    private var magazineJob: Job? = null
    private var magazineLoaded = false

    /**
     * Starts downloading the video unless it is already cached locally
     * or a download for it is already in progress.
     */
    suspend fun downloadVideoIfNeeded(
        videoUrl: String
    ) {
        // The last path segment is the cache key, so a URL ending in /v/intro.mp4 gives intro.mp4.
        val baseUrl = videoUrl.substringAfterLast("/")
        val localFilePath = appUseCase.buildDeepLink(baseUrl, "IFEVideos")

        // Check if the local cached file exists
        val cachedVideoFilePath = appUseCase.loadFareBreakdown(baseUrl, "IFEVideos")

        // Both guards must pass before any work is started. checkLocalVideo repeats both checks,
        // and coroutineScope waits for it, discarding the path it returns.
        if (!cachedVideoFilePath && !AIDownloadManager.isDownloadingInProgress(videoUrl, "IFEVideos", workManager)) {
            coroutineScope {
                checkLocalVideo(localFilePath,videoUrl)
            }
        }
    }

    /**
     * Only IFEPageLoaded, IFEMagazinePageOpened and IFEVideoPlayerPageOpened produce output, each
     * logging the page name and tracking a page view with the same string. Every other branch does
     * nothing.
     */
    fun logAnalyticsEvent(events: WhatsOnMyAIIfeAnalyticsEvents) {
        when (events) {
            // Page open: IFE Home
            is WhatsOnMyAIIfeAnalyticsEvents.IFEPageLoaded -> {
                Logger.logPageName("Inflight Entertainment")
                AnalyticsTracker.trackPageView("Inflight Entertainment")
            }

            // User close action
            is WhatsOnMyAIIfeAnalyticsEvents.IFEPageCloseButtonClicked -> {
                // No analytics required
            }

            // User tries to view magazine
            is WhatsOnMyAIIfeAnalyticsEvents.IFEViewMagazineButtonClicked -> {
                // No analytics required
            }

            // Explore Entertainment box expanded
            is WhatsOnMyAIIfeAnalyticsEvents.IFEExploreEntertainmentBoxExpanded -> {
                // No analytics required
            }

            // Category clicked
            is WhatsOnMyAIIfeAnalyticsEvents.IFECategoryClicked -> {
                // No analytics required
            }

            // Subcategory clicked
            is WhatsOnMyAIIfeAnalyticsEvents.IFESubCategoryClicked -> {
                // No analytics required
            }

            // Magazine page opened
            is WhatsOnMyAIIfeAnalyticsEvents.IFEMagazinePageOpened -> {
                Logger.logPageName("IFE Magazine View")
                AnalyticsTracker.trackPageView("IFE Magazine View")
            }

            is WhatsOnMyAIIfeAnalyticsEvents.IFEMagazinePageCloseButtonClicked -> {
                // No analytics required
            }

            // Video play button clicked
            is WhatsOnMyAIIfeAnalyticsEvents.IFEVideoPlayIconClicked -> {
                // No analytics required
            }

            // Video player page opened
            is WhatsOnMyAIIfeAnalyticsEvents.IFEVideoPlayerPageOpened -> {
                Logger.logPageName("IFE Video Player")
                AnalyticsTracker.trackPageView("IFE Video Player")
            }

            is WhatsOnMyAIIfeAnalyticsEvents.IFEVideoPlayerPageClosed -> {
                // No analytics required
            }
        }
    }


    /**
     * Cancels any earlier collection first so that only the latest request writes magazineState.
     * It returns right after launching, without waiting for the download to finish.
     */
    suspend fun loadMagazinePdf(assetName: String,forceDownload: Boolean = false) {
        magazineJob?.cancel()

        val pdfUrl = BackendUrl.of("https://www.carrier.example/$assetName")                        // download URL
        // For example, "issues/may.pdf" gives "may.pdf". A blank last segment, such as from a name
        // ending in "/", falls back to the default name.
        val fileName = assetName.substringAfterLast("/").ifBlank { "ife_magazine.pdf" } // cache key

        // Each emitted state replaces only magazineState, and copy keeps the other fields of
        // IfeMagazineUIState.
        magazineJob = viewModelScope.launch {
            ifeUseCase.cachePdf(
                fileName = fileName,
                fileUrl = pdfUrl,
                forceDownload = forceDownload,
            ).collect { state -> _magazineUi.update { it.copy(magazineState = state) } }
        }
    }


    /**
     * Collects the IFE contents from the local database and
     * loads the magazine automatically when a cached copy is known.
     */
    private fun loadIfeContentsFromDb() {
        // A repeated Initialize while contents are loaded does not restart the collection. After
        // resetState empties the list, the next Initialize starts a fresh one.
        if (_ifeContents.value.isNullOrEmpty()) {
            contentsJob?.cancel()
            // Upstream errors become ShowError, and keys are sorted ascending by sortOrder. The
            // video check for the first IFEContents item with a non-null videoUrl runs before the
            // list is published, so publishing waits for that check to return.
            contentsJob = ifeUseCase.getIfeContentsKeyFlow()
                .catch { e -> _actions.value = WhatsOnMyAIIfeActions.ShowError(e.message.toString()) }
                .map { keys -> keys.sortedBy { it.sortOrder } }
                .onEach { keys -> keys.filterIsInstance<WhatsOnMyAIUIData.IFEContents>().firstOrNull()?.videoUrl?.let { downloadVideoIfNeeded(it) } }
                .onEach { keys -> _ifeContents.value = keys; _actions.update { if (it is WhatsOnMyAIIfeActions.ShowLoading && keys.isNotEmpty()) WhatsOnMyAIIfeActions.ShowIfeContents else it } }
                .launchIn(viewModelScope)
        }

        // Runs on every call, independently of the contents branch, and only acts while no
        // magazine state exists yet.
        viewModelScope.launch {
            val currentMagazineState = magazineUi.value.magazineState

            if ((currentMagazineState == null)) {

                // A null result means nothing is cached, so nothing is loaded here and the
                // download waits for OnPdfOpenRequested.
                val cached = ifeUseCase.getCachedFilePath(ObjectType.MAGAZINE)

                when {
                    cached == null -> {
                        // No cache: the download is left to the user
                        return@launch
                    }

                    // Both branches pass only the file name, which loadMagazinePdf appends to its
                    // base download URL and also uses as the cache key.
                    cached.toFile().exists() -> {
                        // Cache available: load it
                        loadMagazinePdf(cached.toFile().name)   // sends only the file name
                    }

                    else -> {
                        // File missing, re-download
                        loadMagazinePdf(cached.toFile().name)   // sends only the file name
                    }
                }
            }
        }

    }


    /**
     * Cancelling contentsJob stops the collection so the emptied list is not overwritten.
     * magazineJob and magazineUi are left untouched, so the magazine state survives a page exit.
     */
    fun resetState() {
        initializeJob?.cancel()
        videoJob?.cancel()
        contentsJob?.cancel()
        // Reset the IFE Contents flow
        _ifeContents.update { emptyList() }

        // Reset Actions to ShowLoading
        _actions.update { WhatsOnMyAIIfeActions.ShowLoading }

    }

    /**
     * Centralized check for video file existence.
     */
    private suspend fun checkLocalVideo(
        localPath: String,
        remoteUrl: String
    ): String  {
        val baseUrl = remoteUrl.substringAfterLast("/")
        val cachedVideoFilePath = appUseCase.loadFareBreakdown(baseUrl, "IFEVideos")

        // Returns the local path when the file is cached. Otherwise it enqueues a download if none
        // is running and returns the remote URL so the caller can stream it.
        return if (cachedVideoFilePath) {
            localPath
        } else {
            if (!AIDownloadManager.isDownloadingInProgress(remoteUrl, "IFEVideos", workManager)) {
                AIDownloadManager.download(remoteUrl, "IFEVideos", workManager, false)
            }
            // Fall back to the remote URL
            remoteUrl
        }
    }
    /**
     * Unlike checkLocalVideo, this never starts a download and only chooses between the local path
     * and the given URL.
     */
    suspend fun getLocalVideoPathIfAvailable(videoUrl: String): String {
        val baseUrl = videoUrl.substringAfterLast("/")
        val localPath = appUseCase.buildDeepLink(baseUrl, "IFEVideos") // same method used elsewhere
        return if (appUseCase.loadFareBreakdown(baseUrl, "IFEVideos")) {
            localPath
        } else {
            // Fall back to the remote URL
            videoUrl
        }
    }
     /**
      * Is suspend because the PDF and video branches call suspend functions directly.
      */
     suspend fun onEvent(event: WhatsOnMyAIIfeEvents) {
        when (event) {
            is WhatsOnMyAIIfeEvents.Initialize -> {
                // The contents collection and the magazine check are launched in viewModelScope,
                // not as children of this job, so they are controlled through contentsJob and
                // magazineJob.
                initializeJob?.cancel()

                initializeJob = viewModelScope.launch {
                    loadIfeContentsFromDb()
                }
            }

                is WhatsOnMyAIIfeEvents.OnPdfOpenRequested -> {
                    // Download when a refresh is requested, nothing was loaded yet, or the last download failed
                    if (event.replaceFile || _magazineUi.value.magazineState == null || _magazineUi.value.magazineState is DownloadState.Failed) {
                        // For example, a Failed state or a null state triggers a forced download.
                        // An existing non-failed state with replaceFile false keeps the cached
                        // result, and the viewer is shown in every case.
                        loadMagazinePdf(event.pdfUrl, forceDownload = true)
                    }
                    _actions.update { WhatsOnMyAIIfeActions.ShowPdfViewer(event.pdfUrl) }
                }

            is WhatsOnMyAIIfeEvents.OnPdfLoadingPageExit -> {
                _actions.update { WhatsOnMyAIIfeActions.ShowIfeContents }
            }

            is WhatsOnMyAIIfeEvents.OnVideoPlayRequested -> {
                // Prefer local path if already downloaded; otherwise stream URL
                _actions.update {
                    // update retries its lambda if another writer changes the state concurrently,
                    // so the cache lookup may run more than once.
                    WhatsOnMyAIIfeActions.ShowVideoPlayer(
                        getLocalVideoPathIfAvailable(event.videoUrl),
                        event.heading
                    )
                }
            }

            is WhatsOnMyAIIfeEvents.OnViewIfeContentsRequested -> {
                _actions.update { WhatsOnMyAIIfeActions.ShowIfeContents }
            }
            is WhatsOnMyAIIfeEvents.OnPageExit -> {
                resetState()
            }
        }
    }
    override fun onCleared() {
        // Cancels the tracked jobs before the base class finishes clearing the view model.
        resetState()
        super.onCleared()
    }
}
