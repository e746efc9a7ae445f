package app.renritix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.renritix.viewmodel.RenriTixViewModel
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.FlightDisruptedUIData
import kotlinx.coroutines.flow.update

/**
 * The send_otp_screen route: e-mail verification and the statement request (RenriTixScreen) for
 * the flight found on the form. A flight given in the route's query replaces the one in the
 * graph's view model; with an empty flight number the view model's flight stays.
 */
@Composable
fun SendVerificationCodeScreen(
    flightNo: String,
    flightDate: String,
    flightOrigin: String,
    flightDestination: String,
    navController: NavController,
) {
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
        ?: navController.currentBackStackEntry ?: return
    if (flightNo.isNotEmpty()) {
        val route = entry.destination.parent?.route
        val viewModel: RenriTixViewModel =
            if (route == null) {
                hiltViewModel()
            } else {
                hiltViewModel(remember(entry) { navController.getBackStackEntry(route) })
            }
        LaunchedEffect(flightNo, flightDate, flightOrigin, flightDestination) {
            viewModel.uiStateView.update {
                it.copy(
                    flightDisruptedUIData = (it.flightDisruptedUIData ?: FlightDisruptedUIData()).copy(
                        flightNumber = flightNo,
                        departureDate = flightDate,
                        originAirportCode = flightOrigin,
                        destinationAirportCode = flightDestination,
                    )
                )
            }
        }
    }
    RenriTixScreen(navController, entry)
}
