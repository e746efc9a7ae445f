package app.ife.interactor

import android.content.Context
import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents

/**
 * Interactor class for IFE video play sequence logic.
 * Handles the business logic for opening video player.
 */
class IfeVideoPlaySequence(
    private val interactor: IFEViewModel,
    private val videoUrl: String,
    private val videoTitle: String,
    private val context: Context
) {
    /**
     * Execute the IFE video play sequence.
     * Triggers the video play event and logs the analytics event.
     */
    suspend operator fun invoke() {
        // Trigger video play event
        interactor.onEvent(WhatsOnMyAIIfeEvents.OnVideoPlayRequested(videoUrl, videoTitle))

        // Log analytics event for video play icon click
        interactor.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEVideoPlayIconClicked)
    }
}
