package app.ife.interactor

import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents

/**
 * Interactor class for IFE page exit sequence logic.
 * Handles the business logic for exiting the IFE page.
 */
class IfePageExitSequence(
    private val interactor: IFEViewModel
) {
    /**
     * Execute the IFE page exit sequence.
     */
    suspend operator fun invoke() {
        // Only forwards OnPageExit to the view model; the close-button analytics event is logged
        // separately by IfePageCloseClickSequence.
        interactor.onEvent(WhatsOnMyAIIfeEvents.OnPageExit)
    }
}
