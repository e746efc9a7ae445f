/*
 * Click handler that first records the tapped stop-over index in the UI state with the change flag
 * set, then hands that stop-over's details to the details callback.
 */
package app.dining2

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState

class DetailsClickAction(private val onStateChanged: ((RenreDorUIState) -> Unit)?, private val state: RenreDorUIState, private val index: Int, private val onDetailsClicked: ((RenreDorDetails) -> Unit), private val details: RenreDorDetails) : Function0<Unit> {
    override fun invoke() {
        // onStateChanged may be null, and then the state update is skipped while onDetailsClicked
        // still runs.
        onStateChanged?.invoke(state.copy(notifyStopOverChanged = true, selectedJourneyStopOverIndex = index))
        onDetailsClicked(details)
    }
}
