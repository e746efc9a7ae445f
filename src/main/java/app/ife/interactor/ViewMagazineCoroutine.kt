/*
 * Reopens the magazine PDF by sending OnPdfOpenRequested with the URL from the current
 * ShowPdfViewer action and true, then logs the magazine-button analytics event.
 */
package app.ife.interactor

import android.content.Context
import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents

class ViewMagazineCoroutine(
    val interactor: IFEViewModel,
    val actions: WhatsOnMyAIIfeActions,
    val context: Context
) {
    suspend fun execute() {
        // The cast throws ClassCastException unless the actions passed in is ShowPdfViewer, so
        // callers must only build this while that action is shown.
        interactor.onEvent(
            WhatsOnMyAIIfeEvents.OnPdfOpenRequested(
                (actions as WhatsOnMyAIIfeActions.ShowPdfViewer).pdfUrl, true
            )
        )
        interactor.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEViewMagazineButtonClicked)
    }
}
