package app.calmeno.location

/**
 * Drops the stored track (positions) of the flight currently in the UI state.
 */
class OnBackPressAction(private val viewModel: CaltaRixViewModel) {
    suspend operator fun invoke() {
        // Fields are sent as "" when there is no tracker data.
        viewModel.flightTrackingUseCase.repository.refreshCaltaRix(
            viewModel.uiStateFlow.value.caltaRixUIData?.flightNumber ?: "",
            viewModel.uiStateFlow.value.caltaRixUIData?.departureDate ?: "",
            viewModel.uiStateFlow.value.caltaRixUIData?.origin ?: "",
            viewModel.uiStateFlow.value.caltaRixUIData?.destination ?: ""
        )
    }

}
