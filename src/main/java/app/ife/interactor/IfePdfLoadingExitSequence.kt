package app.ife.interactor

import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents

/**
 * Interactor class for IFE PDF loading exit sequence logic.
 * Handles the business logic for exiting PDF loading page.
 */
class IfePdfLoadingExitSequence(
    private val interactor: IFEViewModel
) {
    /**
     * Execute the IFE PDF loading exit sequence.
     */
    suspend operator fun invoke() {
        // Only forwards the exit event to the view model; unlike the close sequences, no analytics
        // event is logged.
        interactor.onEvent(WhatsOnMyAIIfeEvents.OnPdfLoadingPageExit)
    }
}
