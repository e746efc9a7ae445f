package app.ife.interactor

import android.content.Context
import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents

/**
 * Interactor class for IFE view magazine sequence logic.
 * Handles the business logic for opening PDF magazine viewer.
 */
class IfeViewMagazineSequence(
    private val interactor: IFEViewModel,
    private val pdfUrl: String,
    private val context: Context
) {
    /**
     * Execute the IFE view magazine sequence.
     * Triggers the PDF open event and logs the analytics event.
     */
    suspend operator fun invoke() {
        // Trigger PDF open event
        interactor.onEvent(WhatsOnMyAIIfeEvents.OnPdfOpenRequested(pdfUrl))

        // Log analytics event for view magazine button click
        interactor.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEViewMagazineButtonClicked)
    }
}
