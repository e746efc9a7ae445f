package app.ife.interactor

import android.content.Context
import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents

/**
 * Interactor class for IFE magazine close sequence logic.
 * Handles the business logic for closing magazine/PDF viewer.
 */
class IfeMagazineCloseSequence(
    private val interactor: IFEViewModel,
    private val context: Context
) {
    /**
     * Execute the IFE magazine close sequence.
     * Requests the IFE contents view and logs the analytics event.
     */
    suspend operator fun invoke() {
        // Request the IFE contents view
        interactor.onEvent(WhatsOnMyAIIfeEvents.OnViewIfeContentsRequested)

        // Log analytics event for magazine close
        interactor.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEMagazinePageCloseButtonClicked)
    }
}
