/*
 * Composes the screen shown after a barcode scan and switches its content on
 * uiState.externalNavigation: the live scanner, flight status, my trip, baggage tracker
 * navigation, a check-in or registration web form, or the default result landing screen. Shared
 * chrome state flows through baseUIState, and each branch writes it back with setBaseUIState to
 * set the status bar colour and bottom navigation. Scanner results come back through onHomeRoute
 * and are handed to onBarcodeExtracted and then to the check-in status check. Independently of the
 * route, a journey picker result in uiState.baggageTrackerJourneyPickerData is rendered
 * afterwards: it can start tracking at once, show a picker, report an error or show loading.
 */
package app.syrirex.interactor

import aeye.scanresult.ScanResultLandingScreen
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flightstatus2.flightStatusInteractor
import app.mytrip.interactor.MyTripInteractor
import app.scanner.ScanningInteractor
import app.ui2.renderSection
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerJourneyPickerData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getPassengerNameFromPNR
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.JourneyPicker
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.gotoBaggageTrackerRoot
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.gotoBaggageTrackerTrackingDetailsPnr
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds no state of its own; everything comes from uiState, baseUIState and loginState, and all
 * changes go out through the callbacks, so callers must feed updated state back in for the screen
 * to change.
 */
@Composable
fun AEyeScanResultScreen(
    navController: NavController,
    uiState: AEyeState,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    updateUiState: (AEyeState) -> Unit,
    onAddTripClicked: () -> Unit,
    onExternalNavigation: (
        (
            route: AEyeExternalRoute,
            data: Any?,
        ) -> Unit
    )? = null,
    onHomeRouteSelected: (
        (
            route: HomeRoute,
            data: Any?
        ) -> Unit
    )? = null,
    onCloseClicked: () -> Unit,
    onReScanClicked: () -> Unit,
    onLaunched: suspend CoroutineScope.() -> Unit,
    onConfirmTrack: (BaggageTrackerUIData.PnrData) -> Unit,
    invokeCheckInStatusCheck: () -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    onScanFlagChanged: ((Boolean) -> Unit)? = null,
    onBarcodeExtracted: ((BarcodeExtractedDetails?) -> Unit)? = null,
    updateBaseUIState: (BaseUIState) -> Unit,
    loginState: LoginState,
    dismissJourneyPicker: () -> Unit
) {
    // Keyed on bottomNavigationVisibility, so whenever something hides the bottom bar this effect
    // runs again and forces it back to visible with a transparent status bar.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        setBaseUIState(
            baseUIState.copy(
                statusBarColor = aiTransparent,
                bottomNavigationVisibility = true,
            )
        )
    }

    val context = LocalContext.current
    //region Error handling
    if (!uiState.errorMessage.isNullOrEmpty()) {
        // Runs during composition, not in an effect, so the message is cleared right after showing
        // it; without that, every recomposition would show the same toast again.
        Toast.makeText(context, uiState.errorMessage, Toast.LENGTH_SHORT).show()
        updateUiState(
            uiState.copy(
                errorMessage = null
            )
        )
    }
    //endregion

    BackHandler {
        // System back goes through the same close callback as the close button, for every route
        // branch.
        onCloseClicked()
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so onLaunched runs once when the screen enters composition and is not
        // restarted by recompositions.
        onLaunched()
    }
    //region handling journey picker response
    val journeyState = uiState.baggageTrackerJourneyPickerData

    // The effect below captures this holder rather than the lambda itself, so it always calls the
    // latest onConfirmTrack even if the caller passes a new lambda without the effect restarting.
    val onConfirmTrackInteractor = rememberUpdatedState(onConfirmTrack)
    //endregion

    when (uiState.externalNavigation) {
        AEyeExternalRoute.SCANNING_VIEW -> {
            // The scanner reports where to go through onHomeRoute; each result first restores the
            // transparent status bar and visible bottom bar before routing.
            ScanningInteractor(
                baseUIState = baseUIState,
                onHomeRoute = { route, data ->
                    setBaseUIState(
                        baseUIState.copy(
                            statusBarColor = aiTransparent,
                            bottomNavigationVisibility = true
                        )
                    )
                    if (route == HomeRoute.A_EYE) {
                        // A payload of any other type becomes null here and is still passed on as
                        // null.
                        val barcodeExtractedDetails = data as? BarcodeExtractedDetails
                        onBarcodeExtracted?.invoke(barcodeExtractedDetails)
                        // Runs after the barcode details have been handed over, and only for the
                        // A_EYE route.
                        invokeCheckInStatusCheck()
                    } else {
                        // Every route other than A_EYE is forwarded unchanged, together with its
                        // data.
                        onHomeRouteSelected?.invoke(route, data)
                    }
                },
                setBaseUIState = setBaseUIState,
                onInfoClicked = {
                    onScanFlagChanged?.invoke(true)
                }
            )
        }

        AEyeExternalRoute.FLIGHT_STATUS -> {
            // Re-sets an equal copy of baseUIState whenever bottom bar visibility changes while
            // flight status is shown.
            LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                setBaseUIState(
                    baseUIState.copy()
                )
            }
            // Gets the flight only when externalData is a Flight; anything else arrives as null.
            flightStatusInteractor(
                uiState = baseUIState,
                setUiState = setBaseUIState,
                onExternalNavigation = onExternalNavigation,
                flightInfo = uiState.externalData as? Flight
            )
        }

        AEyeExternalRoute.MY_TRIP -> {
            LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                setBaseUIState(
                    baseUIState.copy()
                )
            }
            // Receives externalData unchanged as deepLinkData, whatever its type.
            MyTripInteractor(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                navController = navController,
                null,
                deepLinkData = uiState.externalData,
                onExternalRoute = onExternalNavigation,
                loginState = loginState,
            )
        }

        AEyeExternalRoute.BAGGAGE_TRACKER -> {
            // Keyed on externalData, so navigation happens once per distinct payload rather than
            // on every recomposition.
            LaunchedEffect(uiState.externalData) {
            when {
                uiState.externalData is BaggageTrackerUIData.PnrData -> {
                    val pnrData =
                        uiState.externalData as BaggageTrackerUIData.PnrData
                    // The most complete data wins: PNR, last name and a non-blank bound id go to
                    // tracking details; for example PNR and last name with a blank bound id fall
                    // through to the prefilled root below.
                    if (pnrData.pnrNumber != null && pnrData.lastName != null && pnrData.boundData.bound.id.isNotBlank()) {
                        navController.gotoBaggageTrackerTrackingDetailsPnr(
                            pnr = pnrData.pnrNumber,
                            lastname = pnrData.lastName,
                            isFromMyTrip = false,
                            boundId = pnrData.boundData.bound.id
                        )
                    } else if (pnrData.pnrNumber != null && pnrData.lastName != null) {
                        // PNR and last name are known but no usable bound id, so the baggage
                        // tracker root opens prefilled.
                        navController.gotoBaggageTrackerRoot(
                            pnr = pnrData.pnrNumber,
                            lastName = pnrData.lastName
                        )
                    } else {
                        // Missing PNR or last name opens the root with no prefilled data.
                        navController.gotoBaggageTrackerRoot()
                    }

                }

                // A set payload is read as a set of strings and passed to the root; other payloads
                // fall to the plain root.
                uiState.externalData is Set<*> -> {
                    val externalData =
                        if (uiState.externalData is Set<*>) {
                            uiState.externalData as? Set<String>
                        } else null
                    externalData?.let {
                        navController.gotoBaggageTrackerRoot(
                            externalData
                        )
                    }
                }

                else -> {
                    // Covers null and every other payload type.
                    navController.gotoBaggageTrackerRoot()
                }
            }
            }
        }

        // Both routes need externalData to be a Pair of the form URL and its form fields.
        AEyeExternalRoute.REGISTRATION, AEyeExternalRoute.WEB_CHECK_IN -> {
            val extraData = uiState.externalData
            // Keyed on both bar values, so any change to them reapplies the white status bar while
            // the web form is shown.
            LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                setBaseUIState(
                    baseUIState.copy(statusBarColor = aiWhite)
                )
            }
            // The same Pair is cast twice, once for the URL and once for the form data map.
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = (extraData as Pair<String, Map<String, String>>).first,
                formData = (extraData as Pair<String, Map<String, String>>).second,
                pageHeader = stringResource(id = R.string.title_check_in_form),
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                aEyeExternalNavigation = onExternalNavigation,
                onWebViewEvent = { _, vibrate ->
                    if (vibrate) AIUtils.notifyUserWithSound(
                        context,
                        resId = com.solvotia.airindia.ui.R.raw.bip
                    )
                }
            )
        }

        else -> {
            // Reapplies the transparent status bar whenever either key changes, leaving bottom bar
            // visibility as it is.
            LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                setBaseUIState(
                    baseUIState.copy(statusBarColor = aiTransparent)
                )
            }
            // Default case for any route not matched above, including no route at all.
            ScanResultLandingScreen(
                onCloseClicked = onCloseClicked,
                onReScanClicked = onReScanClicked,
                uiState = uiState,
                updateUiState = updateUiState,
                context = context,
                onAddTripClicked = onAddTripClicked,
                onNavigate = onExternalNavigation
            )
        }
    }

    // Composed after the route branch, so the picker result is handled for whichever route is
    // active; a null journeyState composes nothing here.
    journeyState?.let { resource ->
        when (resource.status) {
            Status.SUCCESS -> {
                val data = resource.data
                val journeyPickerData = data?.bounds
                val lastName = uiState.barcodeExtractedDetails?.lastName
                val pnrNumber = data?.pnrNumber

                // Exactly one bound with a known PNR and a non-blank barcode last name skips the
                // picker; for example one bound tracks at once, while two bounds or a missing last
                // name show the picker.
                if (journeyPickerData?.size == 1 && !lastName.isNullOrBlank() && pnrNumber != null) {
                    // Keyed on the resource, so tracking is confirmed once per result and not
                    // again on recomposition.
                    LaunchedEffect(resource) {
                    onConfirmTrackInteractor.value.invoke(
                        BaggageTrackerUIData.PnrData(
                            pnrNumber = pnrNumber,
                            lastName = lastName,
                            boundData = journeyPickerData[0]
                        )
                    )
                    }
                } else {
                    // The last name from the scanned barcode is used to pick the passenger name
                    // shown in the picker.
                    val passengerName =
                        data?.getPassengerNameFromPNR(lastName.orEmpty())

                    JourneyPicker(
                        bounds = journeyPickerData,
                        passengerName = passengerName,
                        pnrNumber = pnrNumber,
                        onDismiss = dismissJourneyPicker,
                        onConfirmFlightDetails = { bound ->
                            // Track only when both PNR and last name are known
                            if (pnrNumber != null && !lastName.isNullOrBlank()) {
                                // Goes through the updated-state holder, so a selection made after
                                // the caller replaced onConfirmTrack uses the new callback.
                                onConfirmTrackInteractor.value.invoke(
                                    BaggageTrackerUIData.PnrData(
                                        pnrNumber = pnrNumber,
                                        lastName = lastName,
                                        boundData = bound
                                    )
                                )
                            }
                        }
                    )
                }
            }

            Status.ERROR -> {
                // Keyed on the resource, so the picker is dismissed and the error toast shown once
                // per error result.
                LaunchedEffect(resource) {
                dismissJourneyPicker()
                Toast.makeText(
                    context,
                    resource.message,
                    Toast.LENGTH_LONG
                ).show()
                }
            }

            Status.LOADING -> {
                // While journey data loads, renderSection is given true and empty content.
                renderSection(true) {}
            }

            else -> {}
        }
    }
}
