package app.ife.interactor

import android.content.Context
import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents

/**
 * Interactor class for IFE page close click sequence logic.
 * Handles the business logic for IFE page close button clicks.
 */
class IfePageCloseClickSequence(
    private val interactor: IFEViewModel,
    private val context: Context
) {
    /**
     * Execute the IFE page close click sequence.
     * Logs the analytics event for IFE page close button click.
     */
    suspend operator fun invoke() {
        // Log analytics event for IFE page close button click
        interactor.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEPageCloseButtonClicked)
    }
}
