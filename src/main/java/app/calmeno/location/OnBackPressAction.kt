package app.calmeno.location

/**
 * Closes the tracking socket for the flight currently in the UI state.
 */
class OnBackPressAction(private val viewModel: CaltaRixViewModel) {
    suspend operator fun invoke() {
        // Fields are sent as "" when there is no tracker data.
        viewModel.flightTrackingUseCase.repository.closeSocket(
            flightNumber = viewModel.uiStateFlow.value.caltaRixUIData?.flightNumber ?: "",
            date = viewModel.uiStateFlow.value.caltaRixUIData?.departureDate ?: "",
            origin = viewModel.uiStateFlow.value.caltaRixUIData?.origin ?: "",
            destination = viewModel.uiStateFlow.value.caltaRixUIData?.destination ?: ""
        )
    }

}
