/*
 * Hosts the scanner screen: it shows an intro logo until the view model's state marks the intro as
 * shown with no walkthrough active, then shows the scan result screen and connects its callbacks
 * to the view model. All screen state lives in the view model's uiState flow, which the callbacks
 * read through the collected snapshot or uiState.value and write through setUIState, update and
 * setRoute. Route requests pass through one dispatcher that either loads data first or sets the
 * route directly, and some branches open the baggage tracker through the navigation controller.
 */
package app.syrirex.interactor

import aeye.viewmodel.AEyeViewModel
import aeye.viewmodel.PnrBaggageDetailsCoroutine
import aeye.viewmodel.PnrFlightStatusCoroutine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope

import app.syrirex.components.AEyeLogo
import app.barcode.isBoardingPassScan

import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.aeye.core.models.LegSpecificDates
import com.solvotia.airindia.ui.features.aeye.core.models.PnrTypeData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.gotoBaggageTrackerRoot
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.aiTransparent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import androidx.navigation.NavController

/**
 * When onHomeRoute is null, closing the scanner only resets the scanner state and navigates
 * nowhere.
 */
@Composable
fun AEyeInteractor(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    onHomeRoute: ((HomeRoute, Any?) -> Unit)? = null,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    loginState: LoginState,
    navController: NavController,
) {
    // hiltViewModel keeps the view model across recompositions, and collectAsStateWithLifecycle
    // collects uiState only while the lifecycle is at least started; callbacks below read .value
    // when they run, not when they were composed.
    val viewModel = hiltViewModel<AEyeViewModel>()
    val aEyeStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    // Jobs in this scope are cancelled when the composable leaves composition, unlike the
    // viewModelScope launches below, which keep running.
    val scope = rememberCoroutineScope()

    // Re-runs whenever bottom navigation visibility changes, reapplying a transparent status bar
    // on a copy of this composition's base state.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        setBaseUIState(
            baseUIState.copy(
                statusBarColor = aiTransparent
            )
        )
    }


    // The result screen needs the intro flag true and the walkthrough flag false; every other
    // combination renders the intro logo.
    if (aEyeStateHolder.value.initialAEyeScannerIntroShown && !aEyeStateHolder.value.isShowWalkThrough) {
        AEyeScanResultScreen(
            navController = navController,
            uiState = aEyeStateHolder.value,
            baseUIState = baseUIState,
            setBaseUIState = setBaseUIState,
            updateUiState = { uiState -> viewModel.setUIState(uiState) },
            onAddTripClicked = {
                if (!aEyeStateHolder.value.barcodeExtractedDetails?.pnr.isNullOrEmpty() &&
                    !aEyeStateHolder.value.barcodeExtractedDetails?.lastName.isNullOrEmpty()
                ) {
                    scope.launch {
                        // Runs only when both PNR and last name are non-empty: a PNR already among
                        // the user's trips has its trips fetched, any other PNR is looked up.
                        val isPnrValid = viewModel.myTripUseCaseProvider.isTripAlreadyAdded(aEyeStateHolder.value.barcodeExtractedDetails?.pnr.toString())
                        if (isPnrValid){
                            viewModel.fetchTrips(aEyeStateHolder.value.barcodeExtractedDetails?.pnr.toString())
                        }else{
                            viewModel.lookupTrip()
                        }
                    }
                }
            },
            onExternalNavigation = { route: AEyeExternalRoute, type: Any? ->
                when (route) {
                    // With trip data present, flight status loads with the dates of the leg whose
                    // flight number matches the barcode's, or null dates if none matches. The
                    // fallback below runs at least when tripData is null and needs a PnrTypeData
                    // payload with a PNR; anything else does nothing.
                    AEyeExternalRoute.FLIGHT_STATUS -> {
                        val pnrTypeData = type as? PnrTypeData
                        aEyeStateHolder.value.tripData?.let {
                            viewModel.showLoader()
                            val flightNumber = viewModel.uiState.value.barcodeExtractedDetails?.flightNumber
                            viewModel.loadFlightStatus(
                                it.legsList
                                    ?.firstOrNull { leg ->
                                        leg.flightNumber == flightNumber
                                    }
                                    ?.let { leg ->
                                        LegSpecificDates(
                                            leg.arrivalDateUTC,
                                            leg.departureDateUTC,
                                            leg.arrivalDate,
                                            leg.departureDate
                                        )
                                    }
                            )
                        } ?: run {
                            pnrTypeData?.let {
                                pnrTypeData.pnr?.let { pnr ->
                                    val lastName = pnrTypeData.lastName
                                    // Flight trip details act as a cache: when absent they are
                                    // fetched in viewModelScope, so the request outlives this
                                    // screen; when present the loader is hidden and the cached
                                    // details become the route payload without a new request.
                                    if (viewModel.uiState.value.flightTripDetails == null) {
                                        viewModel.viewModelScope.launch {
                                            PnrFlightStatusCoroutine(viewModel, pnr, lastName).run()
                                        }
                                    } else {
                                        viewModel.hideLoader()
                                        viewModel.setRoute(AEyeExternalRoute.FLIGHT_STATUS, viewModel.uiState.value.flightTripDetails)
                                    }
                                }


                            }
                        }

                    }

                    AEyeExternalRoute.CP_MANAGE_BAG -> {
                        if (!aEyeStateHolder.value.barcodeExtractedDetails?.pnr.isNullOrEmpty()) {
                            scope.launch {
                                // The check gets the state holder rather than a snapshot, so it
                                // sees the state current when it runs.
                                AEyeInteractorPnrCheck(viewModel, aEyeStateHolder)()
                            }
                        }
                    }

                    AEyeExternalRoute.BAGGAGE_TRACKING -> {
                        // The hard cast requires a Pair payload, which is forwarded unchanged to
                        // setRoute.
                        val pnrAndLastName = type as Pair<*, *>
                        viewModel.setRoute(
                            route,
                            pnrAndLastName
                        )
                    }

                    AEyeExternalRoute.WEB_CHECK_IN -> {
                        // The scanned PNR and last name open the booking's web check-in form
                        val (pnr, lastName) = type as Pair<*, *>
                        // Both halves of the pair are turned into strings for buildCheckInUrl,
                        // whose result becomes the route payload.
                        viewModel.setRoute(route, viewModel.checkInUseCaseProvider.buildCheckInUrl(pnr.toString(), lastName.toString()))
                    }

                    AEyeExternalRoute.BAGGAGE_TRACKER -> {
                        // Payloads of any other type are ignored; the baggage request runs on the
                        // IO dispatcher in viewModelScope.
                        if (type is PnrTypeData) {
                            val request = GetPnrBaggageDetailsRequest(type.pnr, type.lastName, false, false)
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                PnrBaggageDetailsCoroutine(viewModel, request).run()
                            }
                        }
                    }

                    else -> {
                        // These checks read externalNavigation before setRoute replaces it, so
                        // they act on the route being left; for example, going from WEB_CHECK_IN
                        // to AYE_RESULT refreshes check-in status once before switching.
                        if (aEyeStateHolder.value.externalNavigation == AEyeExternalRoute.WEB_CHECK_IN) {
                            viewModel.refreshCheckInStatus()
                        }
                        if (aEyeStateHolder.value.externalNavigation == AEyeExternalRoute.MY_TRIP) {
                            viewModel.loadMyTrip()
                        }
                        viewModel.setRoute(route, type)
                    }
                }
            },
            onHomeRouteSelected = onHomeRoute,
            onCloseClicked = {
                onHomeRoute?.invoke(HomeRoute.HOME, null)
                val uiState = aEyeStateHolder.value.copy(
                    externalNavigation = AEyeExternalRoute.SCANNING_VIEW,
                    barcodeExtractedDetails = null,
                    flightTripDetails = null
                )
                viewModel.setUIState(uiState)

            },
            onReScanClicked = {
                val uiState = aEyeStateHolder.value.copy(externalNavigation = AEyeExternalRoute.SCANNING_VIEW, barcodeExtractedDetails = null, flightTripDetails = null)
                viewModel.setUIState(uiState)
            },
            onLaunched = {
                if (aEyeStateHolder.value.barcodeExtractedDetails != null &&
                    aEyeStateHolder.value.barcodeExtractedDetails?.isBoardingPassScan() == true
                ) {
                    // When the result screen launches, a boarding-pass scan carrying a bag tag
                    // opens the baggage tracker with a one-element set holding that tag; one
                    // without a tag stays put.
                    aEyeStateHolder.value.barcodeExtractedDetails?.bagTagNumber?.let { bagTag ->
                        navController.gotoBaggageTrackerRoot(setOf(bagTag))
                    }
                }
            },
            onConfirmTrack = { pnrData: BaggageTrackerUIData.PnrData ->
                val gotoBaggageTracker = BaggageTrackerGotoLambda(pnrData, navController)
                // Clear the observed PNR before leaving for the baggage tracker
                viewModel.uiState.update { it.copy(baggageTrackerJourneyPickerData = null) }
                gotoBaggageTracker(pnrData)
            },
            invokeCheckInStatusCheck = {
                viewModel.loadMyTrip()
                viewModel.refreshCheckInStatus()
            },
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            onScanFlagChanged = { state ->
                viewModel.setShowCheckIn(state)
            },
            onBarcodeExtracted = { detail: BarcodeExtractedDetails? ->

                if (detail != null && detail.isBoardingPassScan()) {
                    // A boarding-pass scan never reaches the result state: with a bag tag it opens
                    // the baggage tracker, without one the state is left unchanged.
                    val bagTagNumber = detail.bagTagNumber

                    if (bagTagNumber != null) {
                        navController.gotoBaggageTrackerRoot(setOf(bagTagNumber))
                    }

                } else {
                    // Every other scan, including a null detail, switches to the result route and
                    // stores the detail in one atomic update, replacing any earlier scan.
                    viewModel.uiState.update {
                        it.copy(externalNavigation = AEyeExternalRoute.AYE_RESULT, barcodeExtractedDetails = detail)
                    }
                }
            },
            updateBaseUIState = updateBaseUIState,
            loginState = loginState,
            dismissJourneyPicker = { viewModel.uiState.update { it.copy(baggageTrackerJourneyPickerData = null) } }
            )
    } else {
        // Finishing the intro stores the shown flag, in the store and the state, and ends the
        // walkthrough (the scanner's info button starts it), so the scan flow shows.
        AEyeLogo(
            baseUIState = baseUIState,
            setBaseUIState = setBaseUIState,
            onBackPressed = {
                viewModel.aiDataStore.setInitialAEyeScannerIntroShown(true)
                viewModel.aiDataStore.isInitialAEyeScannerIntroShown
                viewModel.uiState.update {
                    // Both flags change in one atomic update; while isShowWalkThrough stays true,
                    // the condition at the top keeps rendering this branch.
                    it.copy(isShowWalkThrough = true, initialAEyeScannerIntroShown = true)
                }
                viewModel.setShowCheckIn(false)
            })
    }
}
