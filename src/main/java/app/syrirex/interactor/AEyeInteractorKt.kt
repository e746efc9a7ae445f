package app.syrirex.interactor

import aeye.viewmodel.AEyeViewModel
import aeye.viewmodel.pnrBaggageDetailsCoroutine
import aeye.viewmodel.pnrFlightStatusCoroutine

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

import androidx.navigation.NavController as m_2

/**
 * Shows the scan result flow only after the intro has been shown and while no walkthrough is
 * active; otherwise shows the logo screen.
 */
@Composable
fun AEyeInteractor(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    onHomeRoute: ((HomeRoute, Any?) -> Unit)? = null,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    loginState: LoginState,
    navController: m_2,
) {
    val viewModel = hiltViewModel<AEyeViewModel>()
    val aEyeStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // Keyed on bottom navigation visibility, so the search icon is hidden and the background made
    // transparent again each time that visibility changes.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        setBaseUIState(
            baseUIState.copy(
                showSearchIcon = false,
                bgColor = aiTransparent
            )
        )
    }


    if (aEyeStateHolder.value.initialAEyeScannerIntroShown && !aEyeStateHolder.value.isShowWalkThrough) {
        AEyeScanResultScreen(
            navController = navController,
            state = aEyeStateHolder.value,
            baseUIState = baseUIState,
            setBaseUIState = setBaseUIState,
            onSetUIState = { uiState -> viewModel.setUIState(uiState) },
            checkPnr = {
                if (!aEyeStateHolder.value.barcodeExtractedDetails?.pnr.isNullOrEmpty() &&
                    !aEyeStateHolder.value.barcodeExtractedDetails?.lastName.isNullOrEmpty()
                ) {
                    // Runs in the composition scope, so the check is cancelled if this composable
                    // leaves the screen. Both PNR and last name must be non-empty to get here.
                    scope.launch {
                        val isPnrValid = viewModel.repository.isPnrValid(aEyeStateHolder.value.barcodeExtractedDetails?.pnr.toString())
                        if (isPnrValid){
                            viewModel.fetchTrips(aEyeStateHolder.value.barcodeExtractedDetails?.pnr.toString())
                        }else{
                            // A PNR the repository rejects is not dropped; it falls back to a trip
                            // lookup.
                            viewModel.lookupTrip()
                        }
                    }
                }
            },
            onBarcodeRouteRoute = { route: AEyeExternalRoute, type: Any? ->
                when (route) {
                    AEyeExternalRoute.FLIGHT_STATUS -> {
                        // Null when type is not PnrTypeData, which makes the fallback below do
                        // nothing.
                        val pnrTypeData = type as? PnrTypeData
                        // With trip data, the dates come from the first leg whose flight number
                        // matches the scanned one. If no leg matches, loadFlightStatus receives
                        // null.
                        aEyeStateHolder.value.tripData?.let {
                            viewModel.showLoader()
                            // Reads the view model state directly rather than the collected
                            // snapshot.
                            val flightNumber = viewModel.state.value.barcodeExtractedDetails?.flightNumber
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
                            // Reached only without trip data; a missing PNR leaves the loader
                            // state unchanged.
                            pnrTypeData?.let {
                                pnrTypeData.pnr?.let { pnr ->
                                    val lastName = pnrTypeData.lastName
                                    // Already fetched details are reused instead of fetching
                                    // again.
                                    if (viewModel.state.value.flightTripDetails == null) {
                                        // Uses the view model scope so the fetch outlives this
                                        // composable.
                                        viewModel.viewModelScope.launch {
                                            viewModel.pnrFlightStatusCoroutine(pnr, lastName)
                                        }
                                    } else {
                                        viewModel.hideLoader()
                                        viewModel.setRoute(AEyeExternalRoute.FLIGHT_STATUS, viewModel.state.value.flightTripDetails)
                                    }
                                }


                            }
                        }

                    }

                    AEyeExternalRoute.CP_MANAGE_BAG -> {
                        // An empty or missing PNR makes this route a no-op.
                        if (!aEyeStateHolder.value.barcodeExtractedDetails?.pnr.isNullOrEmpty()) {
                            scope.launch {
                                viewModel.aEyeInteractorPnrCheck(aEyeStateHolder)
                            }
                        }
                    }

                    AEyeExternalRoute.BAGGAGE_TRACKING -> {
                        // Here type must be a Pair of PNR and last name; any other value throws
                        // ClassCastException.
                        val pnrAndLastName = type as Pair<*, *>
                        viewModel.setRoute(
                            route,
                            viewModel.keyGenerator.createKey(
                                pnrAndLastName.first.toString(),
                                pnrAndLastName.second.toString()
                            )
                        )
                    }

                    AEyeExternalRoute.CHECK_IN_GATE -> {
                        // Any other payload type is ignored for this route.
                        if (type is PnrTypeData) {
                            val request = GetPnrBaggageDetailsRequest(type.pnr, type.lastName, false, false)
                            // The baggage request runs on the IO dispatcher in the view model
                            // scope, so leaving the screen does not cancel it.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.pnrBaggageDetailsCoroutine(request)
                            }
                        }
                    }

                    else -> {
                        // These checks use the current external navigation, read before setRoute
                        // replaces it with the new route.
                        if (aEyeStateHolder.value.externalNavigation == AEyeExternalRoute.WEB_CHECK_IN) {
                            viewModel.refreshCheckInStatus()
                        }
                        if (aEyeStateHolder.value.externalNavigation == AEyeExternalRoute.MY_TRIPS) {
                            viewModel.loadMyTrip()
                        }
                        viewModel.setRoute(route, type)
                    }
                }
            },
            onHomeRoute = onHomeRoute,
            navigateToHome = {
                onHomeRoute?.invoke(HomeRoute.HOME, null)
                val uiState = aEyeStateHolder.value.copy(
                    externalNavigation = AEyeExternalRoute.SCANNING_VIEW,
                    barcodeExtractedDetails = null
                )
                viewModel.setUIState(uiState)

            },
            onScanResultDisposeCallBack = {
                val uiState = aEyeStateHolder.value.copy(externalNavigation = AEyeExternalRoute.SCANNING_VIEW, barcodeExtractedDetails = null)
                viewModel.setUIState(uiState)
            },
            onBaggageTrackingFeatureTagging = {
                if (aEyeStateHolder.value.barcodeExtractedDetails != null &&
                    aEyeStateHolder.value.barcodeExtractedDetails?.let { isBoardingPassScan(it) } == true
                ) {
                    // A boarding pass scan without a bag tag number does nothing.
                    aEyeStateHolder.value.barcodeExtractedDetails?.bagTagNumber?.let { bagTag ->
                        navController.gotoBaggageTrackerRoot(setOf(bagTag))
                    }
                }
            },
            onBaggageTracker = { pnrData: BaggageTrackerUIData.PnrData ->
                val gotoBaggageTracker = baggageTrackerGotoLambda(pnrData, navController)
                // Clear the observed PNR before leaving for the baggage tracker
                viewModel.observablePnr.update { null }
                gotoBaggageTracker(pnrData)
            },
            onCheckInPnrTagging = {
                viewModel.loadMyTrip()
                viewModel.refreshCheckInStatus()
            },
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            weekTabCallBack = { state ->
                viewModel.setShowCheckIn(state)
            },
            bottomNavigateCallBack = { detail: BarcodeExtractedDetails? ->

                if (detail != null && isBoardingPassScan(detail)) {
                    val bagTagNumber = detail.bagTagNumber

                    if (bagTagNumber != null) {
                        navController.gotoBaggageTrackerRoot(setOf(bagTagNumber))
                    }

                } else {
                    // Null details and non boarding pass scans go to the result view, carrying the
                    // details as given.
                    viewModel.state.update {
                        it.copy(externalNavigation = AEyeExternalRoute.AYE_RESULT, barcodeExtractedDetails = detail)
                    }
                }
            },
            updateBaseUIState = updateBaseUIState,
            loginState = loginState,
            observables = viewModel.stateFlow,
            resetObserables = { viewModel.observablePnr.update { null } }
            )
    } else {
        // Finishing the intro stores the shown flag, starts the walkthrough and hides check-in,
        // which keeps the logo branch showing until the walkthrough ends.
        AEyeLogo(
            baseUIState = baseUIState,
            setBaseUIState = setBaseUIState,
            onSetUIState = {
                viewModel.aiDataStore.setInitialAEyeScannerIntroShown(true)
                viewModel.aiDataStore.isInitialAEyeScannerIntroShown
                viewModel.state.update {
                    it.copy(isShowWalkThrough = true)
                }
                viewModel.setShowCheckIn(false)
            })
    }
}
