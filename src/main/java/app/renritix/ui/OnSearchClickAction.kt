/*
 * Starts a flight disruption lookup from the current home form: it snapshots the flight number,
 * date and airport codes, then calls verifyAndRetrieve in the view model's coroutine scope with a
 * callback that may navigate afterward.
 */
package app.renritix.ui

import app.renritix.viewmodel.RenriTixViewModel
import app.renritix.viewmodel.verifyAndRetrieve
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.DisruptionHomeUi
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.RenriTixUIState
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import androidx.navigation.NavController

class OnSearchClickAction(
    val viewModel: RenriTixViewModel,
    val homeState: State<DisruptionHomeUi>,
    val state: State<RenriTixUIState>,
    val navigator: NavController,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Read once before launch, so edits made while the lookup runs don't change this request.
        val homeData = homeState.value
        val date = homeData.departureDate
        viewModel.viewModelScope.launch {
            // A missing date or airport is replaced by a default value rather than passed as null.
            viewModel.verifyAndRetrieve(
                homeData.flightNumber,
                date ?: 0L,
                homeData.fromAirport?.airportCode ?: "",
                homeData.toAirport?.airportCode ?: "",
                DisruptionDataUpdateAction(navigator, state),
            )
        }
    }
}
