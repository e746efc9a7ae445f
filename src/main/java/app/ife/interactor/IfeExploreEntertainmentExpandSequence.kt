package app.ife.interactor

import android.content.Context
import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents

/**
 * Interactor class for IFE explore entertainment expand sequence logic.
 * Handles the business logic for explore entertainment section expansion.
 */
class IfeExploreEntertainmentExpandSequence(
    private val interactor: IFEViewModel,
    private val context: Context
) {
    /**
     * Execute the IFE explore entertainment expand sequence.
     * Logs the analytics event for explore entertainment box expansion.
     */
    suspend operator fun invoke() {
        // Log analytics event for explore entertainment box expansion
        interactor.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEExploreEntertainmentBoxExpanded)
    }
}
