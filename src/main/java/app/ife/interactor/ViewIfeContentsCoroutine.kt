/*
 * Sends the single event that asks the view model to show the entertainment contents again.
 */
package app.ife.interactor

import app.ife.viewmodel.IFEViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents

class ViewIfeContentsCoroutine(private val interactor: IFEViewModel) {
    suspend fun execute() {
        interactor.onEvent(WhatsOnMyAIIfeEvents.OnViewIfeContentsRequested)
    }
}
