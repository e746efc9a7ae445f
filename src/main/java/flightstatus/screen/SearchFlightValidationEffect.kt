/*
 * Validates the active sub-tab's form data and sets two pieces of screen state from the result,
 * for use as a LaunchedEffect block. Each instance captures one SearchFlightTabData but reads the
 * tab state's current value when it runs. It sets the search-enabled flag from the matching
 * validator and rewrites the analytics title, so both follow the same tab.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchByTab
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import kotlinx.coroutines.CoroutineScope

internal class SearchFlightValidationEffect(
    val data: SearchFlightTabData,
    val tab: MutableState<SearchByTab>,
    val searchEnabled: MutableState<Boolean>,
    val titleState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isDataValid = when (tab.value) {
            SearchByTab.FLIGHT_NO -> data.isFlightNumberValid()
            SearchByTab.PNR -> data.isPNRValid()
            SearchByTab.ROUTE -> data.isRouteValid()
        }
        searchEnabled.value = isDataValid
        // These titles prefix the search button's analytics event, and the flight-number title
        // matches the initial value in FlightNumberTitleProvider.
        titleState.value = when (tab.value) {
            SearchByTab.FLIGHT_NO -> "Flight Status - Search Flight - Flight Number"
            SearchByTab.PNR -> "Flight Status - Search Flight - PNR"
            SearchByTab.ROUTE -> "Flight Status - Search Flight - Route"
        }
    }
}
