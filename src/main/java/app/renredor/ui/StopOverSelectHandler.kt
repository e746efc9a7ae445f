package app.renredor.ui

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorDetails

class StopOverSelectHandler(
    val onStopOverSelected: (RenreDorDetails) -> Unit,
    val isSheetVisibleState: MutableState<Boolean>,
) : Function1<RenreDorDetails, Unit> {
    /**
     * Forwards the chosen stop-over and then hides the sheet; if the callback throws, the sheet
     * stays visible.
     */
    override fun invoke(stopOverData: RenreDorDetails) {
        onStopOverSelected(stopOverData)
        isSheetVisibleState.value = false
    }
}
