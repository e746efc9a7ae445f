/*
 * Registers the add-baggage destination on a navigation graph and connects its screen to a
 * BaggageTrackerViewModel. When the destination sits inside a parent graph, the view model is
 * scoped to that parent's back stack entry, so every destination resolving the same entry gets the
 * same instance. The route collects the view model's UI state and journey picker flow, and passes
 * the parsed navigation arguments to the view model once. It hides the bottom navigation and wires
 * each screen callback to a view-model update or a navigation call. Below the screen it renders
 * the journey picker result: a single bound navigates straight on, other successes show a picker,
 * errors show a toast and loading shows an animation.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import android.widget.Toast
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getPassengerNameFromPNR
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.JourneyPicker
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.BaggageTrackerAddBaggageDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.flightdetails.destination.gotoBaggageTrackerInputFlightDetails
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.scanner.destination.gotoBaggageTrackerScanner
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.gotoBaggageTrackerTrackingDetailsPnr
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.AddBaggageScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import app.ui.lottie.LottieMessage
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getPassengerNameFromPNR

/**
 * Extension used while building the nav graph; baseUIState and setBaseUIState let this destination
 * read and change app-wide chrome such as bottom navigation visibility.
 */
fun NavGraphBuilder.baggageTrackerAddBaggageRoute(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit
) {
    composable(
        route = BaggageTrackerAddBaggageDestination.route,
        arguments = BaggageTrackerAddBaggageDestination.arguments
    ) { backStackEntry ->
        // The view model is shared with the parent graph's entry when there is one
        val parentRoute = backStackEntry.destination.parent?.route
        // With no parent route, hiltViewModel() scopes the view model to this destination's own
        // back stack entry, so its state ends when this entry is popped.
        val baggageTrackerViewModel: BaggageTrackerViewModel =
            if (parentRoute == null) {
                hiltViewModel()
            } else {
                // Keyed on backStackEntry so the parent lookup runs once per entry instead of on
                // every recomposition; getBackStackEntry throws if the parent route is not on the
                // back stack.
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }
        // Collection pauses while the lifecycle is below STARTED, so state changes made while the
        // screen is hidden show up on return.
        val uiState by baggageTrackerViewModel.uiState.collectAsStateWithLifecycle()
        // remember has no key and the state is never reassigned, so this holds the first parse for
        // the life of this entry; a null result means there is nothing to forward.
        val arguments by remember {
            mutableStateOf(
                BaggageTrackerAddBaggageDestination.parseArguments(backStackEntry)
            )
        }
        val journeyPickerFlow by baggageTrackerViewModel.journeyPickerFlow.collectAsStateWithLifecycle()
        // Keeps a reference to the latest navigation function so the callback passed to
        // resetJourneyPickerFlow calls current code even if it runs after a later recomposition.
        val gotoTagsListingPage by rememberUpdatedState(navController::gotoBaggageTrackerTrackingDetailsPnr)
        // Keyed on Unit, so arguments reach the view model only once when the entry enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            arguments?.let {
                baggageTrackerViewModel.updateArguments(it)
            }
        }
        // Runs after every successful recomposition; the visibility check stops it from pushing an
        // identical copy each time, which would otherwise trigger repeated parent updates.
        SideEffect {
            if (baseUIState.bottomNavigationVisibility)
                setBaseUIState(
                    baseUIState.copy(
                        bottomNavigationVisibility = false
                    )
                )
        }
        // The lambdas build copies from the uiState read in this recomposition, so each update
        // starts from the latest collected state.
        AddBaggageScreen(
            setBaggageTrackerUIState = {
                it?.let { uiState ->
                    baggageTrackerViewModel.setBaggageTrackerUIState(uiState)
                }
            },
            updateBaggageTrackerUIState = {
                it?.let { uiState ->
                    baggageTrackerViewModel.updateBaggageTrackerUIState(uiState)
                }
            }, uiState,
            baseUIState = baseUIState,
            setBaseUIState = setBaseUIState,
            onBackClick = {
                navController.popBackStack()
            },
            onBagTagChanged = baggageTrackerViewModel::updateBagTagItems,
            editBagTagItems = baggageTrackerViewModel::editBagTagItems,
            deleteBagTagItems = baggageTrackerViewModel::onDeleteBagTagItems,
            updateEnterManually = baggageTrackerViewModel::updateEnterManually,
            onBagTagOrPnrChanged = baggageTrackerViewModel::updateBagTagOrPnrChanged,
            onProceedClicked = {
                navController.gotoBaggageTrackerInputFlightDetails(
                    uiState.baggageTagList.size
                )
            },
            onProceedThroughPnrFlow = { pnr, lastName ->
                baggageTrackerViewModel.setBaggageTrackerUIState(
                    uiState.copy(pnrNumber = pnr, lastName = lastName)
                )
                baggageTrackerViewModel.getBaggageDetails(BaggageTrackerRequest.WithPNR(pnr, lastName))

            }, baggageTrackerNavigation = { route, bagTags, isScannerVisible ->
                val updatedUIState = if (bagTags.isNotEmpty()) {
                    // Merges the new tags with the existing list in a LinkedHashSet, which drops
                    // duplicates and keeps new tags first. For example, tags [A, B] and an
                    // existing list {B, C} give {A, B, C}, and only {A, B} is stored as scanned.
                    mutableSetOf<String>().apply {
                        addAll(bagTags)
                        addAll(uiState.baggageTagList)
                    }.let {
                        uiState.copy(
                            route = route,
                            baggageTagList = it,
                            scannedBagTags = bagTags.toMutableSet()
                        )
                    }
                } else {
                    // With no tags, the scanned set is cleared and isScannerVisible is stored as
                    // the gallery-scan-failed flag.
                    uiState.copy(
                        route = route,
                        scannedBagTags = mutableSetOf(),
                        isGalleryScanFailed = isScannerVisible
                    )
                }
                baggageTrackerViewModel.updateBaggageTrackerUIState(updatedUIState)

            },
            onTabIndexChanged = {
                baggageTrackerViewModel.setBaggageTrackerUIState(
                    uiState.copy(
                        selectedTabIndexInAddBaggageFlowPage = it
                    )
                )
            },
            openScanner = {
                baggageTrackerViewModel.setBaggageTrackerUIState(uiState.copy(isGalleryScanFailed = false))
                navController.gotoBaggageTrackerScanner()
            },
            navController = navController,
            { baggageTrackerViewModel.reset() }
        )


        // A null flow value means no journey lookup is pending or it has been reset, so nothing is
        // drawn over the screen.
        journeyPickerFlow?.let { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val journeyPickerData = resource.data

                    // With a single bound there is nothing to pick, so open its tracking details directly
                    if (journeyPickerData?.bounds?.size == 1) {
                        // The flow is reset first, and its callback receives a value whose first
                        // bound supplies the boundId; false and null fill the remaining navigation
                        // arguments.
                        baggageTrackerViewModel.resetJourneyPickerFlow(prevValue = {
                            it?.data?.bounds?.getOrNull(0)?.let { bunt ->
                                gotoTagsListingPage(
                                    uiState.pnrNumber,
                                    uiState.lastName,
                                    false,
                                    bunt.bound.id,
                                    null
                                )
                            }
                        })
                    } else {
                        // Reached for any success whose bounds size is not exactly one, including
                        // null bounds. Dismissing resets the flow, and choosing a bound navigates
                        // to that bound's tracking details using the stored PNR and last name.
                        JourneyPicker(
                            bounds = journeyPickerData?.bounds,
                            passengerName = journeyPickerData?.let { pickerData ->
                                pickerData.getPassengerNameFromPNR(
                                    lastName = uiState.lastName
                                )
                            },
                            pnrNumber = journeyPickerData?.pnrNumber,
                            onDismiss = { baggageTrackerViewModel.resetJourneyPickerFlow() }) { bound ->
                            navController.gotoBaggageTrackerTrackingDetailsPnr(
                                pnr = uiState.pnrNumber,
                                lastname = uiState.lastName,
                                isFromMyTrip = false,
                                boundId = bound.bound.id
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    // The toast uses the composition's context, and the reset right after it
                    // clears the flow so this branch leaves composition.
                    Toast.makeText(LocalContext.current, resource.message, Toast.LENGTH_LONG).show()
                    baggageTrackerViewModel.resetJourneyPickerFlow()
                }

                // The animation stays in composition for as long as the flow reports LOADING.
                Status.LOADING -> {
                    LottieMessage()
                }

                else -> {}
            }
        }
    }
}
