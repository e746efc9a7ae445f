package app.renritix.ui

import app.renritix.viewmodel.RenriTixViewModel
import app.renritix.viewmodel.verifyAndRetrieve
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.DisruptionHomeUi
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.RenriTixUIState
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.State as q0_2
import androidx.navigation.NavController

class OnSearchClickAction(
    val viewModel: RenriTixViewModel,
    val homeState: q0_2<DisruptionHomeUi>,
    val state: q0_2<RenriTixUIState>,
    val navigator: NavController,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The state is read once at click time, so later edits don't reach this request.
        val homeData = homeState.value
        val date = homeData.departureDate
        viewModel.viewModelScope.launch {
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
