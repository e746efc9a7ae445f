/*
 * Routes the baggage tracker flow inside one composable. It reads a route from the view model's UI
 * state and shows the matching screen: add-baggage, flight-details, scanner or listing. Each
 * screen's callbacks are wired to view model calls, and most of them build a copy of the current
 * state with a new route or data and hand it to the view model, whose state flow then recomposes
 * this function. Entry inputs, either a PNR from trip navigation or AI Eye args, seed the state
 * before the route is read. A quit-confirmation dialog sits over the flow, and the view model is
 * reset when the composable leaves composition.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerInteractorArgs
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerBarcodeScannerScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerListingScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerWalkThroughScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.FlightDetailsConfirmationScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.AddBaggageScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerUIState
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import java.util.LinkedHashSet
import java.util.UUID

/**
 * Parameters pick the entry mode. myTripExternalNavigation with PnrData, or FromAIEyeJourneyPicker
 * args, opens the listing directly. Args of either AI Eye kind also take over the back behaviour
 * on add-baggage. isFromDeepLink with navController sends back to Home. menuNavigation is used
 * only when none of these apply and the tag list is empty.
 */
@Composable
internal fun BaggageTrackerInteractor(
    baseUIState: BaseUIState, setBaseUIState: (BaseUIState) -> Unit,
    menuNavigation: ((route: MenuRoute, value: Any?) -> Unit)? = null,
    myTripExternalNavigation: ((route: ExternalRoute, value: Any?) -> Unit)? = null,
    pnrData: BaggageTrackerUIData? = null,
    args: BaggageTrackerInteractorArgs? = null,
    isFromDeepLink: Boolean = false,
    navController: NavController? = null
) {

    // All routes below share this one view model and its state, so moving between them keeps the
    // tag lists, PNR, flight number and date.
    val viewModel: BaggageTrackerViewModel = hiltViewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // state value recomposes this function and re-runs the route switch below.
    val baggageTrackerUIState by viewModel.uiState.collectAsStateWithLifecycle()
    // Holds args across recompositions so it can be cleared after use. The args parameter itself
    // is still read elsewhere and is not changed here.
    var baggageTrackerInteractorArgs by remember {
        mutableStateOf(
            args
        )
    }
    // This block runs in the composition body, so on each recomposition it writes the listing
    // route and PNR fields again from pnrData. A null PNR number or last name becomes an empty
    // string.
    if (myTripExternalNavigation != null && pnrData is BaggageTrackerUIData.PnrData) {
        viewModel.setBaggageTrackerUIState(
            baggageTrackerUIState.copy(
                route = BaggageTrackerRoute.BAGGAGE_TRACKER_LISTING_SCREEN,
                pnrNumber = pnrData.pnrNumber ?: "",
                lastName = pnrData.lastName ?: "",
                baggageTrackerFlightDetailsUIData = pnrData,
            )
        )
    } else if (args != null && args is BaggageTrackerInteractorArgs.FromAIEyeJourneyPicker) {
        // A FromAIEyeJourneyPicker entry seeds the same listing state from args.pnr. It is reached
        // only when the trip-navigation case above does not apply.
        viewModel.setBaggageTrackerUIState(
            baggageTrackerUIState.copy(
                route = BaggageTrackerRoute.BAGGAGE_TRACKER_LISTING_SCREEN,
                pnrNumber = args.pnr.pnrNumber
                    ?: "",
                lastName = args.pnr.lastName
                    ?: "",
                baggageTrackerFlightDetailsUIData = args.pnr,
            )
        )
    }

    var showAlertDialog by remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Only these four routes show a screen. Any other route value composes nothing here apart from
    // the dialog below.
    when (baggageTrackerUIState.route) {
        BaggageTrackerRoute.ADD_BAGGAGE -> {
            // Add-baggage screen: PNR lookup, manual or scanned tag entry, My Bags cards and
            // journey selection all report back through these callbacks.
            AddBaggageScreen(
                setBaggageUIState = {
                    it?.let { state -> viewModel.setBaggageTrackerUIState(state) }
                },
                updateBaggageUIState = {
                    it?.let { state -> viewModel.updateBaggageTrackerUIState(state) }
                },
                baggageTrackerUIState = baggageTrackerUIState,
                baseUIState = baseUIState,
                setBaseUIState = setBaseUIState,
                isFlightDetailsConfirmed = {
                    viewModel.setBaggageTrackerUIState(baggageTrackerUIState.copy(route = BaggageTrackerRoute.FLIGHT_DETAILS))
                },
                updateBagTagItems = { newItem ->
                    viewModel.updateBagTagItems(newItem)
                },
                checkPnrValidation = { pnr, lastname ->
                    viewModel.setBaggageTrackerUIState(
                        baggageTrackerUIState.copy(
                            pnrNumber = pnr,
                            lastName = lastname
                        )
                    )
                    viewModel.getBaggageDetails(BaggageTrackerRequest.WithPNR(pnr, lastname))
                },
                editBagTagItems = { previousItem, newItem ->
                    viewModel.editBagTagItems(previousItem, newItem)
                },
                onDeleteBagTagItems = { deletedItems ->
                    viewModel.onDeleteBagTagItems(deletedItems)
                }, updateEnterManually = {
                    viewModel.updateEnterManually()
                }, updateBagTagOrPnrChanged = {
                    viewModel.updateBagTagOrPnrChanged(it)
                }, onBackPressed = {
                    if (isFromDeepLink) {
                        // Clears the deep-link flag first, so the shared base state no longer
                        // treats the flow as deep-linked after leaving.
                        setBaseUIState(baseUIState.copy(isFromDeepLink = false))
                        // Navigating to Home while popping up to Home inclusive leaves a single
                        // Home entry on top instead of stacking a second one.
                        navController?.navigate("Home") {
                            popUpTo("Home") { inclusive = true }
                        }
                    } else if (args != null) {
                        // AI Eye entries drop the entered and scanned tags and zero setTriggerPnr
                        // before handing back to the caller, so the state does not keep these
                        // tags.
                        viewModel.updateBaggageTrackerUIState(
                            baggageTrackerUIState.copy(
                                baggageTagList = LinkedHashSet(),
                                scannedBagTags = LinkedHashSet(),
                                setTriggerPnr = 0
                            )
                        )
                        // Each handled args subtype forwards the back press to its own
                        // onBackPressed.
                        when (args) {
                            is BaggageTrackerInteractorArgs.FromAIEyeScanResult -> args.onBackPressed()
                            is BaggageTrackerInteractorArgs.FromAIEyeJourneyPicker -> args.onBackPressed()
                        }
                    } else if (baggageTrackerUIState.baggageTagList.isNotEmpty()) {
                        // Ask before discarding the tags entered so far
                        showAlertDialog = true
                    } else {
                        // With no tags and no menuNavigation, the back press does nothing.
                        // Otherwise it opens the menu and replaces the whole state with a fresh
                        // one that keeps only the saved scanner-intro flag.
                        if (menuNavigation != null) {
                            menuNavigation(MenuRoute.MENU, null)
                            viewModel.setBaggageTrackerUIState(
                                BaggageTrackerUIState(
                                    initialScannerIntroShown = viewModel.initialScannerIntroShown()
                                )
                            )
                        }
                    }
                },
                onBoundSelected = { baggageDetailsOfOneBound, isSingleBound ->
                    viewModel.setBaggageTrackerUIState(
                        baggageTrackerUIState.copy(
                            route = BaggageTrackerRoute.BAGGAGE_TRACKER_LISTING_SCREEN,
                            baggageTrackerJourneyPickerData = when (isSingleBound) {
                                // A single-bound selection clears the journey picker data. With
                                // several bounds, the existing picker data is kept.
                                true -> null
                                false -> baggageTrackerUIState.baggageTrackerJourneyPickerData
                            },
                            baggageTrackerFlightDetailsUIData = BaggageTrackerUIData.PnrData(
                                baggageTrackerUIState.pnrNumber,
                                baggageTrackerUIState.lastName,
                                baggageDetailsOfOneBound
                            ),
                            isFromMyBags = false
                        )
                    )
                },
                updateScannedBagTags = { route, bagTags, isGalleryScanFailed ->
                    val updatedState = if (bagTags.isNotEmpty()) {
                        // New tags go in first, then the existing list. LinkedHashSet keeps that
                        // insertion order and drops repeats. Example: scanned {B, C} with list {A,
                        // B} gives {B, C, A}.
                        val mergedBagTags = LinkedHashSet<String>()
                        mergedBagTags.addAll(bagTags)
                        mergedBagTags.addAll(baggageTrackerUIState.baggageTagList)
                        baggageTrackerUIState.copy(
                            route = route,
                            baggageTagList = mergedBagTags,
                            scannedBagTags = bagTags
                        )
                    } else {
                        // An empty scan leaves the tag list as it is, clears scannedBagTags and
                        // records whether a gallery scan failed.
                        baggageTrackerUIState.copy(
                            route = route,
                            scannedBagTags = LinkedHashSet(),
                            isGalleryScanFailed = isGalleryScanFailed
                        )
                    }
                    viewModel.updateBaggageTrackerUIState(updatedState)
                },
                updateBoundPosition = { position ->
                    viewModel.setBaggageTrackerUIState(baggageTrackerUIState.copy(boundPosition = position))
                },
                navigateToScan = {
                    viewModel.setBaggageTrackerUIState(baggageTrackerUIState.copy(route = BaggageTrackerRoute.BAGGAGE_SCANNER))
                },
                onMyBagsCardClick = { baggageTrackerUIData ->
                    if (baggageTrackerUIData is BaggageTrackerUIData.PnrData) {
                        // A PNR card also sets pnrNumber (empty if null) but keeps the current
                        // last name, and it sets isFromMyBags to true.
                        viewModel.setBaggageTrackerUIState(
                            baggageTrackerUIState.copy(
                                route = BaggageTrackerRoute.BAGGAGE_TRACKER_LISTING_SCREEN,
                                pnrNumber = baggageTrackerUIData.pnrNumber ?: "",
                                baggageTrackerFlightDetailsUIData = baggageTrackerUIData,
                                isFromMyBags = true
                            )
                        )
                    } else if (baggageTrackerUIData is BaggageTrackerUIData.TagData) {
                        // A tag-group card carries no PNR, so only the flight-details data and the
                        // My Bags flag change. Any other UI data kind is ignored.
                        viewModel.setBaggageTrackerUIState(
                            baggageTrackerUIState.copy(
                                route = BaggageTrackerRoute.BAGGAGE_TRACKER_LISTING_SCREEN,
                                baggageTrackerFlightDetailsUIData = baggageTrackerUIData,
                                isFromMyBags = true
                            )
                        )
                    }
                },
                getAllBaggageData = {
                    viewModel.getAllBaggageDataFromDb()
                },
                deleteMyBagsCard = {
                    viewModel.deleteMyBagsCard(it)
                },
                // Consumes the tags handed over from an AI Eye scan result once
                onLaunchedEffect = {
                    if(baggageTrackerInteractorArgs!=null){
                        // Smart casts do not work on a delegated var, hence the explicit cast
                        // below. Setting the remembered args to null means the AI Eye tags are
                        // added only once while this composable stays in composition.
                        when (baggageTrackerInteractorArgs) {
                            is BaggageTrackerInteractorArgs.FromAIEyeScanResult -> {
                                viewModel.updateBagTagItems((baggageTrackerInteractorArgs as BaggageTrackerInteractorArgs.FromAIEyeScanResult).tags)
                                baggageTrackerInteractorArgs =null
                            }

                            else -> {

                            }
                        }
                    }
                })
        }

        // Flight-details step: confirms the flight number and departure date for the tags gathered
        // so far.
        BaggageTrackerRoute.FLIGHT_DETAILS -> {
            FlightDetailsConfirmationScreen(baseUIState,
                setBaseUIState,
                baggageTrackerUIState,
                updateAddBaggageScreen = {
                    viewModel.setBaggageTrackerUIState(it)
                },
                onClick = { flightNumber ->
                    if (baggageTrackerUIState.departureDate != null) {
                        // departureDate holds milliseconds and becomes a yyyy-MM-dd string, used
                        // both in the request and in the local tag group. A click does nothing
                        // while departureDate is null.
                        val dateAsString = DateUtils.getDateStringFromMillisecond(
                            baggageTrackerUIState.departureDate!!,
                            "yyyy-MM-dd",
                            false
                        )
                        // The request sends the union of entered and scanned tags, and repeats
                        // collapse because both are sets. Example: list {A, B} plus scanned {B}
                        // sends {A, B}. When the view model invokes the trailing lambda with a tag
                        // group id, the local group is built from it.
                        viewModel.getBaggageDetails(
                            BaggageTrackerRequest.WithTags(
                                baggageTrackerUIState.baggageTagList + baggageTrackerUIState.scannedBagTags,
                                "AI",
                                flightNumber,
                                dateAsString
                            )
                        ) { tagGroupId ->
                            val baggageTrackerTagGroup = BaggageTrackerTagGroup(tagGroupId, "AI", flightNumber, dateAsString)
                            // The local group lists only baggageTagList entries. Each gets a
                            // random UUID id and LOADING status, with all other fields null or
                            // empty.
                            baggageTrackerTagGroup.tagsList = baggageTrackerUIState.baggageTagList.map { tagNumber ->
                                BaggageTrackerTag(
                                    UUID.randomUUID().toString(),
                                    tagNumber,
                                    tagGroupId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    BaggageTrackerTagValidStatus.LOADING,
                                    null,
                                    null,
                                    null,
                                    emptyList(),
                                    emptyList()
                                )
                            }
                            // The listing then opens on this tag group as TagData, with
                            // isFromMyBags set to false.
                            viewModel.setBaggageTrackerUIState(
                                baggageTrackerUIState.copy(
                                    route = BaggageTrackerRoute.BAGGAGE_TRACKER_LISTING_SCREEN,
                                    baggageTrackerFlightDetailsUIData = BaggageTrackerUIData.TagData(baggageTrackerTagGroup),
                                    isFromMyBags = false
                                )
                            )
                        }
                    }
                },
                onBackPressed = {
                    viewModel.setBaggageTrackerUIState(
                        baggageTrackerUIState.copy(
                            route = BaggageTrackerRoute.ADD_BAGGAGE,
                            flightNumber = ""
                        )
                    )
                },baggageListFlightDetails = baggageTrackerUIState.baggageTagList.size) {
                // Trailing lambda stores the picked departure date, in milliseconds, in state.
                viewModel.setBaggageTrackerUIState(baggageTrackerUIState.copy(departureDate = it))
            }
        }

        BaggageTrackerRoute.BAGGAGE_SCANNER -> {
            // Box stacks the walkthrough on top of the scanner while the intro has not been shown.
            Box(modifier = Modifier.fillMaxSize()) {
                // A successful scan saves the intro as shown and returns to add-baggage. Back
                // instead reloads the saved flag from the view model, so an intro that was
                // dismissed without saving shows again on the next scanner visit.
                BaggageTrackerBarcodeScannerScreen(
                    baseUIState,
                    baggageTagItems = baggageTrackerUIState.baggageTagList,
                    scannedBagTags = baggageTrackerUIState.scannedBagTags,
                    initialStartScannerIntroPage = baggageTrackerUIState.initialScannerIntroShown,
                    isGalleryScanFailed = baggageTrackerUIState.isGalleryScanFailed,
                    updateBagTagsList = {
                        viewModel.updateBagTagItems(it)
                    },
                    onScanSuccessFull = {
                        viewModel.initialScannerIntroShown(true)
                        viewModel.setBaggageTrackerUIState(
                            baggageTrackerUIState.copy(
                                route = BaggageTrackerRoute.ADD_BAGGAGE,
                                initialScannerIntroShown = true
                            )
                        )
                    },
                    onEnterManually = {
                        viewModel.setBaggageTrackerUIState(
                            baggageTrackerUIState.copy(
                                route = BaggageTrackerRoute.ADD_BAGGAGE
                            )
                        )
                    }, onBackPressed = {
                        viewModel.setBaggageTrackerUIState(
                            baggageTrackerUIState.copy(
                                route = BaggageTrackerRoute.ADD_BAGGAGE,
                                initialScannerIntroShown = viewModel.initialScannerIntroShown()
                            )
                        )
                    }, setBaseUIState = setBaseUIState, deleteScannedBarcode = {
                        viewModel.deleteScannedBarcode(it)
                    },
                    onScanGalleryImage = {
                        viewModel.setBaggageTrackerUIState(
                            baggageTrackerUIState.copy(
                                isGalleryScanFailed = false
                            )
                        )
                    }
                )
                if (!baggageTrackerUIState.initialScannerIntroShown){
                    // Continue saves dontShowAgain and hides the intro in state. Dismiss hides the
                    // intro only in the current state without saving it.
                    BaggageTrackerWalkThroughScreen(
                            onContinueClick = { dontShowAgain ->
                                viewModel.initialScannerIntroShown(dontShowAgain)
                                viewModel.updateBaggageTrackerUIState(baggageTrackerUIState.copy(initialScannerIntroShown = true))
                            },
                            onDismiss = {
                                viewModel.updateBaggageTrackerUIState(baggageTrackerUIState.copy(initialScannerIntroShown=true))
                            },
                        )
                }
            }

        }
        // Listing screen for either a PNR or a tag group, taken from
        // baggageTrackerFlightDetailsUIData.
        BaggageTrackerRoute.BAGGAGE_TRACKER_LISTING_SCREEN -> {
            BaggageTrackerListingScreen(
                setBaseUIState = setBaseUIState,
                baseUIState = baseUIState,
                baggageTrackerUIState = baggageTrackerUIState,
                onBackPressed = { _ ->
                    if (args != null && args is BaggageTrackerInteractorArgs.FromAIEyeJourneyPicker){
                        // A journey-picker entry always leaves through its own callback, whatever
                        // the state holds.
                        args.onBackPressed()
                    }else{
                        // Trip navigation with any non-null pnrData goes back outside this flow.
                        if (myTripExternalNavigation != null && pnrData != null)
                            myTripExternalNavigation(ExternalRoute.BACK_ROUTE, null)
                        else {
                            // Otherwise the route falls back by what was entered. A flight number
                            // returns to flight details with the PNR cleared. A PNR and last name
                            // return to add-baggage with both kept. Anything else returns to
                            // add-baggage with the PNR cleared. All three drop the listing data.
                            if (baggageTrackerUIState.flightNumber.isNotEmpty())
                                viewModel.setBaggageTrackerUIState(
                                    baggageTrackerUIState.copy(
                                        route = BaggageTrackerRoute.FLIGHT_DETAILS,
                                        pnrNumber = "",
                                        baggageTrackerFlightDetailsUIData = null
                                    )
                                )
                            else if (baggageTrackerUIState.pnrNumber.isNotEmpty() && baggageTrackerUIState.lastName.isNotEmpty()) {
                                viewModel.setBaggageTrackerUIState(
                                    baggageTrackerUIState.copy(
                                        route = BaggageTrackerRoute.ADD_BAGGAGE,
                                        baggageTrackerFlightDetailsUIData = null
                                    )
                                )
                            } else
                                viewModel.setBaggageTrackerUIState(
                                    baggageTrackerUIState.copy(
                                        route = BaggageTrackerRoute.ADD_BAGGAGE,
                                        pnrNumber = "",
                                        baggageTrackerFlightDetailsUIData = null
                                    )
                                )
                        }
                    }


                },
                triggerDeeplink = { bagTagDetailsRequest, isTagGroup ->
                    if (isTagGroup) {
                        // isTagGroup decides whether tag-group or PNR tag details are fetched;
                        // both pass true as the second argument.
                        viewModel.getTagGroupTagDetails(bagTagDetailsRequest, true)
                    } else viewModel.getPnrBagTagDetails(bagTagDetailsRequest, true)
                },
                setBaggageTrackerUIState = {
                    viewModel.setBaggageTrackerUIState(it)
                },
                startConnection = { tagId, editMode ->
                    viewModel.startListeningRoutesDB(tagId, editMode)
                }, stopConnection = {
                    viewModel.stopListeningRoutesDB()
                },
                flightDetailsData = baggageTrackerUIState.baggageTrackerFlightDetailsUIData,
            )

        }
        else -> {}
    }
    // Shown only after a back press on add-baggage with tags entered and no deep-link or AI Eye
    // entry. Confirm clears both tag lists and setTriggerPnr but keeps the route, so add-baggage
    // stays open with an empty list. Dismiss just hides the dialog.
    if (showAlertDialog) CustomAlertDialog(
        title = stringResource(id = R.string.are_you_sure_you_want_to_quit_manual_entry),
        message = stringResource(id = 2131888324),
        confirmText = stringResource(id = 2131886522),
        dismissText = stringResource(id = 2131886403),
        onConfirmClicked = {
            showAlertDialog = false
            viewModel.updateBaggageTrackerUIState(
                baggageTrackerUIState.copy(
                    baggageTagList = LinkedHashSet(),
                    scannedBagTags = LinkedHashSet(),
                    setTriggerPnr = 0
                )
            )
        },
        onDismissClicked = { showAlertDialog = false }
    )

    // Keyed on Unit, the effect is set up once, and onDispose resets the view model when this
    // composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.reset()
        }
    }
}
