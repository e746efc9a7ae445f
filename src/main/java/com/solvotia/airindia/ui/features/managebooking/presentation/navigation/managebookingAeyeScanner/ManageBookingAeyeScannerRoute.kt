/*
 * Registers the barcode-scan destination of the manage-booking flow and decides what a scanned
 * boarding pass leads to. Each composition first gets a ManageBookingViewModel, scoped to the
 * parent graph when one exists. On the first visit it records that the intro has been seen and
 * sends the user to the walkthrough. After that it shows ScanningInteractor, whose scan callback
 * takes the PNR and last name, runs the trip lookup in a coroutine, maps the result to a
 * ManageBookingRetrievalState, and then either opens the booking web view or shows a toast.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingAeyeScanner

import android.widget.Toast
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingaeyewalkthrough.destination.gotToAeyeWalkThrough
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingbase.destination.goToManageBooking
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview.destination.goToManageBookingWebViewScreen
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiBlack
import kotlinx.coroutines.launch
import retrieval.ManageBookingRetrievalState
import app.scanner.ScanningInteractor
import lookup.TripLookupResult

fun NavGraphBuilder.manageBookingAeyeScannerGraph(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
) {
    composable("manage_booking/manage_booking_a_eye_scanner") { backStackEntry ->
        // The view model is shared with the parent graph when there is one
        val navGraphRoute = backStackEntry.destination.parent?.route
        val viewModel: ManageBookingViewModel =
            if (navGraphRoute == null) {
                hiltViewModel()
            } else {
                // remember keyed on this entry keeps the parent lookup from running on every
                // recomposition, and scoping hiltViewModel to the parent entry gives every
                // destination in that graph the same view model instance.
                val parentEntry =
                    remember(backStackEntry) {
                        navController.getBackStackEntry(navGraphRoute)
                    }
                hiltViewModel(parentEntry)
            }
        // stringResource is composable, so it has to be resolved here rather than inside the scan
        // callback or the coroutine that later uses it.
        val tripMFProductBookingDetail = stringResource(R.string.tripMFProductBookingDetail)
        val context = navController.context
        val coroutineScope = rememberCoroutineScope()

        // The no-argument call reads the intro flag and the true-argument call stores it. The flag
        // is stored before navigating, so a later composition that reads it as set goes straight
        // to the scanner.
        if (!viewModel.getOrSetAEyeIntroScreenStatus()){
            // The walkthrough is drawn with a black status bar and no toolbar.
            setBaseUIState(baseUIState.copy(statusBarColor = AiBlack, toolbarVisibility = false))
            viewModel.getOrSetAEyeIntroScreenStatus(true)
            navController.gotToAeyeWalkThrough()
            // Returning here keeps the scanner from being composed while the walkthrough opens.
            return@composable
        }
        ScanningInteractor(
            baseUIState = baseUIState,
            onManageBookingRoute = { _, data ->
                val barcodeExtractedDetails = data as? BarcodeExtractedDetails
                val pnr = barcodeExtractedDetails?.pnr
                val lastName = barcodeExtractedDetails?.lastName

                if (barcodeExtractedDetails != null && pnr != null && lastName != null) {
                    coroutineScope.launch {
                        // The lookup is awaited inside the coroutine, so the when only branches
                        // once the result has arrived.
                        when (viewModel.retrieveTripDetailsAndUpdateUI(pnr, lastName).toRetrievalState()) {

                            ManageBookingRetrievalState.InProgress -> {
                                Toast.makeText(context, context.getString(R.string.please_wait_while_we_fetching_booking_details), Toast.LENGTH_SHORT).show()
                            }

                            ManageBookingRetrievalState.RetrieveAvailable -> {
                                // The selected trip is stored on the shared view model before the
                                // web view screen opens.
                                viewModel.selectedTripDataToManage(pnr, lastName)
                                navController.goToManageBookingWebViewScreen(
                                    pnr,
                                    tripMFProductBookingDetail,
                                    lastName
                                )
                            }

                            // Both states show the same connection-error message.
                            ManageBookingRetrievalState.NoInternet,
                            ManageBookingRetrievalState.InvalidCreds -> {
                                Toast.makeText(context, context.getString(R.string.no_internet_error), Toast.LENGTH_SHORT).show()
                            }

                            ManageBookingRetrievalState.NotFoundError -> {
                                Toast.makeText(context, context.getString(R.string.nfe_error), Toast.LENGTH_SHORT).show()
                            }

                            ManageBookingRetrievalState.CitiesReadyError -> {
                                Toast.makeText(context, context.getString(R.string.manage_booking_not_found_cities_ready_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    // If the scan gives no usable details, the user is sent to the manual
                    // manage-booking route instead.
                    navController.goToManageBooking("manage_booking", true)
                }
            },
            setBaseUIState = setBaseUIState,
        ) {
            // The trailing lambda opens the walkthrough again from the scanner.
            navController.gotToAeyeWalkThrough()
        }
    }
}

// This version's lookup result as the scan flow reports it: a found upcoming trip can be managed,
// a failed call is a connection problem, a rejected PNR or name is invalid, anything else not found.
private fun TripLookupResult.toRetrievalState(): ManageBookingRetrievalState = when (this) {
    // SUCCESS is the only value that leads to navigation. ERROR, INVALID and every other value
    // lead to a toast in the scan callback.
    TripLookupResult.SUCCESS -> ManageBookingRetrievalState.RetrieveAvailable
    TripLookupResult.ERROR -> ManageBookingRetrievalState.NoInternet
    TripLookupResult.INVALID -> ManageBookingRetrievalState.InvalidCreds
    else -> ManageBookingRetrievalState.NotFoundError
}
