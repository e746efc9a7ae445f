/*
 * Creates the initial search sub-tab state, FLIGHT_NO, for use as the rememberSaveable initializer
 * in FlightSearch.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchByTab

internal class FlightNoTabProvider() : () -> MutableState<SearchByTab> {
    override fun invoke(): MutableState<SearchByTab> = mutableStateOf(SearchByTab.FLIGHT_NO)
}
