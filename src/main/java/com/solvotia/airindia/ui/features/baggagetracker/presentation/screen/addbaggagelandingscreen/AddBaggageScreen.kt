/*
 * Builds the add-baggage screen as a two-tab pager: the first tab collects bag tag numbers and the
 * second hosts the saved-bags screen. Tag numbers come from the camera scanner, from a gallery
 * image read by ML Kit barcode scanning, or from a bottom sheet for typing them in. Each result
 * leaves through the callbacks and is not stored here. The add tab shows an input form while the
 * tag list is empty, and a tag list with edit, delete and proceed once tags exist. Local state
 * holds the back-confirmation dialog flag, the image being scanned and which tag the bottom sheet
 * is editing.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen

import app.ui2.AlertDialog
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import barcode.scan
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.isGooglePlayServicesAvailable
import com.solvotia.airindia.ui.features.baggagetracker.presentation.BaggageTrackerRoute
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageTagsInputMenu
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageTrackerInfo
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens.MyBagsScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import toolbar.IconButtonBack
import java.util.Locale
import app.pager.PagerTitleWithContent
import brivenix.ui.addPagerWithTabs

/**
 * Holds no tag data of its own. Tags, the pager page and the add-flow tab index are read from
 * uiState, and every change goes back out through the callbacks so the caller owns the state.
 */
@Composable
fun AddBaggageScreen(
    setBaggageTrackerUIState: (BaggageTrackerUIState) -> Unit,
    updateBaggageTrackerUIState: (BaggageTrackerUIState) -> Unit,
    uiState: BaggageTrackerUIState,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    onBackClick: () -> Unit,
    onBagTagChanged: (Set<String>) -> Unit,
    editBagTagItems: (oldItem: String, newItem: String) -> Unit,
    deleteBagTagItems: (index: Int) -> Unit,
    updateEnterManually: () -> Unit,
    onBagTagOrPnrChanged: (checkListButtonEnable: Boolean) -> Unit,
    onProceedClicked: () -> Unit,
    onProceedThroughPnrFlow: (pnr: String, lastName: String) -> Unit,
    baggageTrackerNavigation: (baggageTrackerRoute: BaggageTrackerRoute, bagTagItems: Set<String>, isBagTagNotFound: Boolean) -> Unit,
    onTabIndexChanged: (Int) -> Unit,
    openScanner: () -> Unit,
    navController: NavController,
    resetState: () -> Unit,
) {

    // Set to true by both the system back handler and the toolbar back button, and only when at
    // least one tag has been entered.
    val openAlertDialog = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    var photoUri by remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    // Remembered so the Play services check runs once per composition rather than on every
    // recomposition; the tag-list view uses it to gate the scanner and image upload.
    val isGMSAvailable = remember { isGooglePlayServicesAvailable(context) }
    // Three states: null hides the bottom sheet, an empty string opens it to add a new tag, and
    // any other text opens it to edit that tag.
    var showManuallyAddTagNumberSheetWithBagTag by remember { mutableStateOf<String?>(null) }
    // The initial page is read from uiState.pagerState only when the state is first remembered.
    // The count is fixed at 2 to match the two tabs added to tabItems below.
    val pagerState = rememberPagerState(initialPage = uiState.pagerState, pageCount = { 2 })


    // The effect key is constant, so it runs once each time this branch enters composition, not on
    // every recomposition while the flag stays true.
    if (uiState.isEnterManuallySelected) {
        LaunchedEffect(true) {
            // Opens the sheet in add-new mode before handing control to updateEnterManually.
            showManuallyAddTagNumberSheetWithBagTag = ""
            updateEnterManually()
        }
    }

    // Runs once on entry. It copies the baseUIState captured at that moment, so only the status
    // bar colour changes.
    LaunchedEffect(Unit) {
        setBaseUIState.invoke(
            baseUIState.copy(
                statusBarColor = AiTransparent,
            )
        )
    }

    // Matches the toolbar back button: with tags present it asks for confirmation instead of
    // leaving right away.
    BackHandler {
        if (uiState.baggageTagList.isNotEmpty()) {
            openAlertDialog.value = true
        } else {
            onBackClick()
        }
    }

    // Confirming closes the dialog and calls resetState; it does not call onBackClick. Dismissing
    // only closes the dialog.
    if (openAlertDialog.value) {
        AlertDialog(
            title = stringResource(R.string.are_you_sure),
            message = stringResource(R.string.are_you_sure_baggage_tag),
            confirmButtonText = stringResource(R.string.yes),
            onConfirmClick = {
                openAlertDialog.value = false
                resetState()
            },
            dismissButtonText = stringResource(R.string.no),
            onDismissClick = {
                openAlertDialog.value = false
            }
        )
    }

    // The photo picker returns a null URI when the user cancels, and in that case nothing happens.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { _uri ->
            if (_uri != null) {
                // Holds the picked image while it is being scanned; both the success and failure
                // callbacks set it back to null.
                photoUri = _uri
                // No formats are set on the builder, so the scanner is not restricted to a single
                // barcode format.
                val options = BarcodeScannerOptions.Builder()
                    .build()

                val scanner = BarcodeScanning.getClient(options)

                // The scan extension reports the decoded barcodes as strings, so the filter below
                // works on their text.
                scanner
                    .scan(
                        context = context,
                        imageUri = _uri,
                        onSuccess = { barcodes ->
                            // Bag tag numbers are 10-digit numeric values
                            val filteredBaggageDetails = barcodes.filter {
                                // Exactly ten digits pass: "1234567890" is kept, while "12345" or
                                // "12345ABCDE" is dropped. The length check and the digits-only
                                // regex must both hold.
                                it.length == 10 &&
                                        it.matches(
                                            Regex("[0-9]+")
                                        )
                            }

                            if (filteredBaggageDetails.isNotEmpty()) {
                                // toSet collapses a tag that appears twice in one image, and false
                                // tells the scanner route that tags were found.
                                baggageTrackerNavigation(
                                    BaggageTrackerRoute.BAGGAGE_SCANNER,
                                    filteredBaggageDetails.toSet(),
                                    false
                                )
                            } else {
                                // When no barcode has ten digits, the result goes to the same
                                // route as a scan failure: an empty set with the not-found flag
                                // set to true.
                                baggageTrackerNavigation(
                                    BaggageTrackerRoute.BAGGAGE_SCANNER,
                                    mutableSetOf(),
                                    true
                                )
                            }
                            photoUri = null
                        },
                        onFailure = {
                            photoUri = null
                            baggageTrackerNavigation(
                                BaggageTrackerRoute.BAGGAGE_SCANNER,
                                mutableSetOf(),
                                true
                            )
                        }
                    )
            }
        }



    // The Box fills the width; the Column inside fills the screen and pads below the status bar,
    // which was made transparent above.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AiWhite)
                .statusBarsPadding()
        ) {
            // Uses the same confirm-or-leave logic as the BackHandler, so the two ways of going
            // back behave alike.
            IconButtonBack(
                icon = R.drawable.ic_back,
                contentDescription = stringResource(R.string.action_back_arrow),
                onClick = {
                    if (uiState.baggageTagList.isNotEmpty()) {
                        openAlertDialog.value = true
                    } else {
                        onBackClick()
                    }
                },
                title = stringResource(R.string.baggage_tracker_button_back).uppercase(
                    locale = Locale.ROOT
                )
            )
            // The order of adds sets the tab indices: the add tab is 0, matching the pagerState =
            // 0 written in its content, and the saved-bags tab is 1.
            val tabItems = mutableListOf<PagerTitleWithContent>()
            val addBaggageTabScreen =
                PagerTitleWithContent(
                    title = stringResource(R.string.add_bags_tab_title),
                    isNotificationBubble = false,
                    content = {
                        LaunchedEffect(Unit) {
                            // Records that the add tab, index 0, is current, so the pager reopens
                            // on it. Written only when it changes: this state is the one composed,
                            // and the booking handed on as arguments may have come in since.
                            if (uiState.pagerState != 0) setBaggageTrackerUIState(
                                uiState.copy(
                                    pagerState = 0
                                )
                            )
                        }
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Switches on whether any tag exists. The old content fades out over
                            // 90 ms, and the new one fades in over 220 ms after a 90 ms delay, so
                            // the two do not overlap.
                            AnimatedContent(
                                targetState = uiState.baggageTagList.isNotEmpty(),
                                transitionSpec = {
                                    fadeIn(
                                        animationSpec = tween(220, delayMillis = 90)
                                    ).togetherWith(fadeOut(animationSpec = tween(90)))
                                },
                                label = "AnimatedContent"
                            ) { isBagTagFilled ->
                                if (isBagTagFilled.not()) {
                                    // Empty-list view: info header plus the details form, which
                                    // gets callbacks for the scanner, the manual sheet, the image
                                    // picker and the PNR flow, along with the currently selected
                                    // sub-tab index.
                                    Column {
                                        BaggageTrackerInfo()
                                        // Here the scanner and picker callbacks are passed through
                                        // unchecked, together with isGMSAvailable. The tag-list
                                        // branch below checks availability itself.
                                        AddBagsDetailsScreen(
                                            updateBaggageTrackerUIState,
                                            uiState,
                                            onBagTagOrPnrChanged,
                                            isGMSAvailable,
                                            { openScanner.invoke() },
                                            { showManuallyAddTagNumberSheetWithBagTag = "" },
                                            { launcher.launch(PickVisualMediaRequest()) },
                                            { pnr, lastName ->
                                                onProceedThroughPnrFlow(
                                                    pnr,
                                                    lastName
                                                )
                                            },
                                            uiState.selectedTabIndexInAddBaggageFlowPage,
                                            { onTabIndexChanged(it) }
                                        )
                                    }
                                } else {
                                    Column {
                                        // Once tags exist, the scanner and upload actions do
                                        // nothing when Play services is unavailable; adding a tag
                                        // by hand still works.
                                        BaggageTagsInputMenu(
                                            onOpenScannerClicked = {
                                                if (isGMSAvailable) {
                                                    openScanner()
                                                }
                                            },
                                            onUploadClicked = {
                                                if (isGMSAvailable) {
                                                    launcher.launch(PickVisualMediaRequest())
                                                }
                                            },
                                            onAddManuallyClicked = { showManuallyAddTagNumberSheetWithBagTag = "" },
                                            isGooglePlayServiceAvailable = isGMSAvailable
                                        )
                                        // The set is turned into a list so each row has a
                                        // position; the index passed to deleteBagTagItems is that
                                        // position. Editing opens the sheet with the tag's text,
                                        // which puts it in edit mode.
                                        BagTagsListingPage(
                                            baggageTags = uiState.baggageTagList.toList(),
                                            onEditClicked = { bagTag, _ ->
                                                showManuallyAddTagNumberSheetWithBagTag = bagTag
                                            },
                                            onDeleteClicked = { index ->
                                                deleteBagTagItems(index)
                                            },
                                            onProceedClicked = {
                                                onProceedClicked()
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            // The saved-bags tab only hosts MyBagsScreen and passes it the NavController.
            val myBagsTabScreen =
                PagerTitleWithContent(
                    title = stringResource(R.string.my_bags_tab_title),
                    isNotificationBubble = false,
                    content = {
                        MyBagsScreen(
                            navController = navController
                        )
                    }
                )

            tabItems.add(addBaggageTabScreen)
            tabItems.add(myBagsTabScreen)

            // Shares pagerState with this composable, so the pager opens on the page taken from
            // uiState.pagerState.
            addPagerWithTabs(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AiWhite),
                pagerData = tabItems,
                pagerState = pagerState
            )

            // An empty string opens the sheet to add a new tag, and any other text opens it to
            // edit that tag; the `!!` is covered by the null check.
            if (showManuallyAddTagNumberSheetWithBagTag != null) {
                AIBagTagNumberBottomSheet(
                    bagTagNumber = showManuallyAddTagNumberSheetWithBagTag!!,
                    isAddNewTag = showManuallyAddTagNumberSheetWithBagTag!!.isEmpty(),
                    onDoneClicked = { oldItem, newItem ->
                        if (oldItem.isEmpty()) {
                            // An empty oldItem means a new tag, sent as a one-element set.
                            // Otherwise the existing tag is replaced through editBagTagItems. Both
                            // paths close the sheet afterwards.
                            onBagTagChanged(
                                mutableSetOf<String>().apply {
                                    add(newItem)
                                }
                            )
                        } else {
                            editBagTagItems(oldItem, newItem)
                        }
                        showManuallyAddTagNumberSheetWithBagTag = null
                    },
                    onCloseClicked = { _, _ ->
                        showManuallyAddTagNumberSheetWithBagTag = null
                    },
                    keyboardController = keyboardController
                )
            }
        }
    }
}
