package flightstatus.screen

import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState

/**
 * Long-press selection of recent searches: toggles [recentId] in the set that the delete action
 * of the screen removes (selectedRecentSearchItemsToDelete).
 */
class FlightStatusStateUpdater(
    private val updateFlightStatusState: (FlightStatusUIState) -> Unit,
    private val uiState: FlightStatusUIState,
) : (String) -> Unit {
    override fun invoke(recentId: String) {
        val selected = uiState.selectedRecentSearchItemsToDelete.orEmpty()
        updateFlightStatusState(
            uiState.copy(selectedRecentSearchItemsToDelete = if (recentId in selected) selected - recentId else selected + recentId)
        )
    }
}
