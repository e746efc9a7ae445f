/*
 * Shows the menu listing for the stop-over that the state selects, or a flight-selection screen
 * when there is no menu to show. It also shows a stop-over bottom sheet and a loading overlay.
 * What appears is worked out again on each composition from RenreDorUIState, using
 * renreDorDetailsList and selectedJourneyStopOverIndex. Two MutableState holders, one for the
 * sheet and one for the stop-over code, are shared between this screen and RenreDorContent. Both
 * the system back press and the top bar's back action call handleBackNavigation, which either
 * leaves the screen or rewrites the state's route and clears the menu list.
 */
package app.renredor.ui

import app.gartetia.AppNavigationTarget
import app.dining2.DiningTopBar
import app.dining2.FlightSelectionContent
import app.dining2.StopOverBottomSheet
import app.mytrip.interactor.BackNavRoute
import app.ui2.renderSection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.isMenuAreEmpty
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.systemBarsPadding

/** RenreDorDetailScreen - main screen composable for F&B Menu Listing */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun RenreDorDetailScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    uiState: RenreDorUIState,
    onNavigationTarget: ((AppNavigationTarget, Any?) -> Unit)?,
    onUiStateChanged: ((RenreDorUIState) -> Unit)?,
    onStopOverSelected: ((RenreDorDetails) -> Unit),
    onBackNavigation: ((BackNavRoute, Any?) -> Unit)? = null,
    onSelectedItems: ((List<String>) -> Unit)?,
    onDismiss: (() -> Unit)? = null,
    onChangeLightStatusBarAppearance: ((Boolean) -> Unit),
) {

    OnPageLoadEvent("F&B Menu List")

    // The system back press calls the same routine as the top bar's back action, so both leave the
    // state the same way.
    BackHandler {
        handleBackNavigation(
            uiState,
            onUiStateChanged,
            onBackNavigation,
            onDismiss,
            onChangeLightStatusBarAppearance
        )
    }

    val scrollState = rememberLazyListState()

    // The MutableState object itself is kept, not only the delegated var, because RenreDorContent
    // gets the object and can open the sheet; this screen reads and resets it through the
    // delegate.
    val showSelectStopOverSheetState = remember { mutableStateOf(false) }
    var showSelectStopOverSheet by showSelectStopOverSheetState

    val selectedStopOverCodeState = remember { mutableStateOf("") }
    var selectedStopOverCode by selectedStopOverCodeState

    // derivedStateOf only notifies readers when the Boolean flips, for example from index 0
    // (false) to index 1 (true), so scrolling inside item 3 does not recompose the top bar.
    val showTopBar = remember {
        derivedStateOf { scrollState.firstVisibleItemIndex >= 1 }
    }
    val showTopBarState by showTopBar

    val context = LocalContext.current

    val statusBackGroundColor = baseUIState.statusBarColor
    // This is keyed on the current status bar colour, so any new colour that arrives is replaced
    // with aiTransparent. Once the colour is transparent it runs once more with the same result,
    // and then the key stays stable.
    LaunchedEffect(statusBackGroundColor) {
        updateBaseUIState.invoke(
            baseUIState.copy(
                statusBarColor = aiTransparent
            )
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            if (uiState.renreDorDetailsList?.isNotEmpty() == true && !uiState.renreDorDetailsList.isMenuAreEmpty()
            ) {
                // The top bar needs a non-empty list, menus that are not all empty, and
                // cabin-class menu data at the selected index. getOrNull turns an out-of-range
                // index into null, which means no top bar instead of a crash.
                if (
                    !uiState?.renreDorDetailsList
                        ?.getOrNull(uiState.selectedJourneyStopOverIndex)
                        ?.flightCabinClassWithMenuCode
                        .isNullOrEmpty()
                ) {
                    DiningTopBar(uiState, showTopBarState) {
                        handleBackNavigation(
                            uiState,
                            onUiStateChanged,
                            onBackNavigation,
                            onDismiss,
                            onChangeLightStatusBarAppearance
                        )
                    }
                }
            }
        },
    ) { paddingValues ->
        if (uiState.renreDorDetailsList.isMenuAreEmpty()) {
            // When isMenuAreEmpty reports true, the flight-selection content replaces the whole
            // menu body.
            FlightSelectionContent(
                uiState,
                onBackNavigation,
                onUiStateChanged,
                onNavigationTarget,
                onDismiss,
                onChangeLightStatusBarAppearance
            )
        } else {
            // This is the same lookup as for the top bar, so the menu body and the top bar appear
            // or disappear together.
            val flightCabinClassWithMenuCode = uiState.renreDorDetailsList
                ?.getOrNull(uiState.selectedJourneyStopOverIndex)
                ?.flightCabinClassWithMenuCode
            if (!flightCabinClassWithMenuCode.isNullOrEmpty()) {
                        // Overscroll effects are switched off for everything inside this block by
                        // providing null.
                        CompositionLocalProvider(
                            LocalOverscrollConfiguration provides null) {
                            // RenreDorContent returns a composable lambda, which is invoked here
                            // at once. It gets the raw state holders so it can set the stop-over
                            // code and open the sheet.
                            RenreDorContent(
                                uiState,
                                onUiStateChanged,
                                paddingValues,
                                scrollState,
                                { onSelectedItems?.invoke(it) },
                                selectedStopOverCodeState,
                                showSelectStopOverSheetState,
                                showTopBar
                            )()
                        }

                    if (showSelectStopOverSheet) {
                        StopOverBottomSheet(
                            onUiStateChanged,
                            uiState,
                            {
                                // The selection is passed up before the sheet closes. Dismissing
                                // only closes the sheet and does not report a selection.
                                onStopOverSelected.invoke(it)
                                showSelectStopOverSheet = false
                            },
                            { showSelectStopOverSheet = false }
                        )
                    } else {
                        // This effect leaves the composition while the sheet is open. It therefore
                        // clears isLoading for each new menu value and again each time the sheet
                        // closes.
                        LaunchedEffect(flightCabinClassWithMenuCode) {
                            onUiStateChanged?.invoke(
                                uiState.copy(
                                    isLoading = false
                                )
                            )
                        }
                    }

                } else {
                // When there is no menu data for the selected index, the fallback appears only
                // once loading has finished with a non-empty error message. Otherwise the body
                // stays empty.
                uiState.takeIf {
                    !it.isLoading && it.errorMessage?.isNotEmpty() == true
                }?.let {
                    FlightSelectionContent(
                        it,
                        onBackNavigation,
                        onUiStateChanged,
                        onNavigationTarget,
                        onDismiss,
                        onChangeLightStatusBarAppearance
                    )
                }
            }
        }

        // The loading section is drawn after either branch, so it overlays whatever the body
        // shows.
        if (uiState.isLoading) {
            renderSection(
                action = {}
            )
        }
    }
}

/**
 * The first step handles dismissal or the status bar. After that, exactly one branch either leaves
 * the screen or rewrites the state's route, reset index 0 and cleared menu list, so this screen is
 * replaced.
 */
fun handleBackNavigation(
    uiState: RenreDorUIState,
    onUiStateChanged: ((RenreDorUIState) -> Unit)?,
    onBackNavigation: ((BackNavRoute, Any?) -> Unit)?,
    onDismiss: (() -> Unit)?,
    onChangeLightStatusBarAppearance: ((Boolean) -> Unit)
) {
    // A non-null onDismiss returns Unit, which skips the Elvis right side. Only a null onDismiss
    // makes the status bar light.
    onDismiss?.invoke() ?: onChangeLightStatusBarAppearance.invoke(true)
    when {
        onBackNavigation != null -> {
            // With a back callback, a multi-leg trip stays in the flow and returns to the legs
            // listing. A single leg exits through BACK_ROUTE and then resets the state to its
            // defaults.
            if (uiState.isMultipleLeg) {
                onUiStateChanged?.invoke(
                    uiState.copy(
                        isLoading = false,
                        route = AppNavigationTarget.DINNING_EXPERIENCE_LEGS_LISTING,
                        renreDorDetailsList = null,
                        selectedJourneyStopOverIndex = 0
                    )
                )
            } else {
                onBackNavigation.invoke(BackNavRoute.BACK_ROUTE, null)
                onUiStateChanged?.invoke(RenreDorUIState())
            }

        }
        // Without a back callback, this branch is only reached when there is a trip list and more
        // than one leg.
        uiState?.tripItemsList != null && uiState.isMultipleLeg -> {
            onUiStateChanged?.invoke(
                uiState.copy(
                    isLoading = false,
                    route = AppNavigationTarget.DINNING_EXPERIENCE_LEGS_LISTING,
                    renreDorDetailsList = null,
                    selectedJourneyStopOverIndex = 0
                )
            )
        }
        // This branch returns to the schedule listing whenever a schedule response exists and
        // neither branch above matched.
        uiState.flightScheduleResponse != null -> {
            onUiStateChanged?.invoke(
                uiState.copy(
                    isLoading = false,
                    route = AppNavigationTarget.DINNING_EXPERIENCE_SCHEDULE_LISTING,
                    renreDorDetailsList = null,
                    selectedJourneyStopOverIndex = 0
                )
            )
        }
        else -> {
            // A booking's one leg is dropped too, or its search tab would open the menu again.
            onUiStateChanged?.invoke(
                uiState.copy(
                    isLoading = false,
                    selectedJourneyStopOverIndex = 0,
                    route = AppNavigationTarget.DINNING_EXPERIENCE,
                    renreDorDetailsList = null,
                    tripItemsList = null
                )
            )
        }
    }
}
