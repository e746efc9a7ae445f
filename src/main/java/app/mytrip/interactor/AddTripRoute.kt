package app.mytrip.interactor

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.mytrip.viewmodel.MyTripViewModel
import app.scanner.ScanningInteractor
import app.ui2.renderSection
import app.util.TripStatus
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import kotlinx.coroutines.launch

/**
 * The "Add Trip" destination: the add-trip form on MyTripViewModel. A 6-character value is looked
 * up as a PNR, anything else as a ticket number; a found trip is stored and My Trips opens, any
 * other answer shows a message.
 */
@Composable
fun AddTripScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    navController: NavController,
    loginState: LoginState
) {
    val viewModel: MyTripViewModel = hiltViewModel()
    val uiState by viewModel.uiStateView.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    if (uiState.isLoading) {
        renderSection(true) {}
    }

    if (uiState.externalNavigation == BackNavRoute.AEYESCANNER) {
        // The form's scan: a scanned e-ticket comes back as BACK_ROUTE with its details.
        ScanningInteractor(baseUIState = baseUIState, onBackNavRoute = viewModel::setRouteAndData, setBaseUIState = setBaseUIState,
            onInfoClicked = { viewModel.setRouteAndData(BackNavRoute.AEYE_SCAN_WALKTHROUGH, null) })
        return
    }

    AddTripScreen(
        uiState = uiState,
        onMyTripsClick = { _, _ -> navController.navigate("My Trips") },
        baseUIComponentsVisibility = baseUIComponentsVisibility,
        onBarcodeDetails = { pnrOrReferenceNumber, lastName ->
            viewModel.showLoader()
            val pnr = if (pnrOrReferenceNumber.length == 6) pnrOrReferenceNumber else null
            val referenceNumber = if (pnrOrReferenceNumber.length == 6) null else pnrOrReferenceNumber
            scope.launch {
                viewModel.myTripUseCase.retrieveTripDetails(pnr, referenceNumber, lastName, { trip ->
                    viewModel.hideLoader()
                    // Only a found, active booking is stored; any other answer is reported.
                    if (trip.status == TripStatus.SUCCESS || trip.status == TripStatus.ACTIVE) {
                        navController.navigate("My Trips")
                    } else {
                        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }) { message ->
                    viewModel.hideLoader()
                    Toast.makeText(context, message.ifEmpty { context.getString(R.string.something_went_wrong) }, Toast.LENGTH_SHORT).show()
                }
            }
        },
        onAEyeButtonClicked = { viewModel.setRouteAndData(BackNavRoute.AEYESCANNER, null) }
    )
}
