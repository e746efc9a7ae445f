package com.solvotia.airindia.ui.features.ixvaro.presentation

/**
 * Turns on show-in-map and then starts the available-flight search.
 */
internal class MapUIScreenShowAndSearchAction(
    private val updateShowInMap: (Boolean) -> Unit,
    private val onSearchAvailableFlightClicked: () -> Unit,
) : () -> Unit {
    /**
     * Show-in-map is switched on before the search starts.
     */
    override fun invoke() {
        updateShowInMap(true)
        onSearchAvailableFlightClicked()
    }
}
