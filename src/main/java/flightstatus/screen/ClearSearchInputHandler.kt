package flightstatus.screen

import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData

/**
 * Empties only the flight number. Phase and every other field of data are kept as they were.
 */
class ClearSearchInputHandler(
    private val onChange: (SearchFlightTabData) -> Unit,
    private val data: SearchFlightTabData
) : () -> Unit {
    override fun invoke() {
        onChange(
            data.copy(
                flightNumber = ""
            )
        )
    }
}
