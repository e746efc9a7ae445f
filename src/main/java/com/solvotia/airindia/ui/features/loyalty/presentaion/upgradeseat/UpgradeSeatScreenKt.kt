/*
 * Runs a three-step seat-upgrade flow paid with points: a booking form, a passenger list, then an
 * eligibility and booking review. The step on screen is uiLoyaltyState.selectedTabIndex, which the
 * screen changes only through onUpdatedSelectedIndex. The caller owns all shared data and does all
 * work; this code reads the state on each recomposition and reports user actions back through
 * callbacks. Eligibility and booking results arrive as a toast message in the state, which is
 * matched against localized strings, turned into local dialog flags and then cleared with
 * updateToast. checkContinueButtonConditions decides whether the passenger step may continue.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.core.helpers.EligibilityErrorCode
import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityRequestModel
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkRed
import com.solvotia.airindia.ui.ui.theme.AiGray
import com.solvotia.airindia.ui.ui.theme.AiGrey
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiRedTinted
import com.solvotia.airindia.ui.ui.theme.AiTextDisabled
import com.solvotia.airindia.ui.ui.theme.AiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.google.gson.Gson
import com.google.gson.JsonObject
import analytics.trackEvent
import button.LabeledButton
import dialog.AlertDialog
import dialog.LoaderDialog
import html.parseBoldHtml
import toolbar.AITopBar

/**
 * Icons for finished steps, read by step index in the tab row. All three entries are the same tick
 * drawable, and after a successful upgrade index 2 is used for every tab.
 */
val icons = listOf(
    R.drawable.tick_primary_color,
    R.drawable.tick_primary_color,
    R.drawable.tick_primary_color
)
/**
 * Titles of the three steps in the tab row. The list size sets how many tabs are drawn, so it has
 * to match the three pager pages and the 0..2 index cases handled below.
 */
val starTabList = listOf(
    StarTabItem("01"),
    StarTabItem("02"),
    StarTabItem("03")
)

/**
 * Draws one step header. When a painter is given, the step counts as done and a tick is drawn;
 * otherwise the step number is drawn, dark red when selected and grey when not. The painter is
 * only tested for null, and the icon drawn is always the tick vector resource.
 */
@Composable
fun AITab(text: String, icon: Painter?, selected: Boolean, onClick: () -> Unit) {
    Tab(selected = selected, onClick = { }) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                // Completed steps always show the tick icon
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.tick_primary_color),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
            } else {
                // The fixed 20dp height matches the 20dp icon size, so the tab keeps the same
                // height whichever branch is drawn.
                Text(
                    text = text, modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp), color = if (selected) AiDarkRed else AiGrey,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.subTitleM
                )
            }
        }
    }
}

/**
 * Holds only dialog visibility, the eligibilitySuccess guard and the pager index as local state,
 * all lost when the screen leaves composition. Every shared value comes from uiLoyaltyState and
 * baseUIState, and every change goes out through callbacks such as onUpdatedSelectedIndex,
 * updateToast and clearSauaData.
 */
@Composable
fun UpgradeSeatScreen(
    baseUIState: BaseUIState,
    uiLoyaltyState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute) -> Unit,
    updateSauaInfo: (SauaSeatTabOne) -> Unit,
    initUpdateInfo: (PassengerInfo) -> Unit,
    insertPInfo: (PassengerInfo) -> Unit,
    updatePInfo: (PassengerInfo) -> Unit,
    deletePInfo: (PassengerInfo) -> Unit,
    getHyphenSeparatedFormat: (String) -> String,
    getUpgradeClassName: (String) -> String,
    updateBookingButton: (Boolean) -> Unit,
    getRequiredPointsToUpgrade: (SauaEligibilityResponse?) -> Int,
    createEligibilityRequestModel: (SauaSeatTabOne, List<PassengerInfo>) -> EligibilityRequestModel,
    createBookingRequestModel: (
        SauaSeatTabOne,
        List<PassengerInfo>,
        SauaEligibilityResponse?
    ) -> SauaBookingRequest,
    checkEligibility: (JsonObject) -> Unit,
    upgradeBookingClass: (JsonObject) -> Unit,
    onUpdatedSelectedIndex: (Int) -> Unit,
    clearSauaData: () -> Unit,
    onWebViewLoad: (LoyaltyRouteExternal, String) -> Unit,
    showLoadingInLoyalty: (Boolean) -> Unit,
    updateRouteDetail: (String) -> Unit,
    updateToast: (String) -> Unit,
    showRedemptionBlocked: (Boolean) -> Unit,
    onBuyPointsClick: (LoyaltyRoute) -> Unit,
    upgradeProcessIsInProgress: (Boolean) -> Unit,
    calculatePointsTobeNeeded: () -> Int
) {
    val context = LocalContext.current
    var isContinueEnabled by remember { mutableStateOf(false) }
    // Recomputed from the current passenger list on every recomposition, so the remembered start
    // value is overwritten before it is read. It is used only to enable Continue on step 1.
    isContinueEnabled = checkContinueButtonConditions(uiLoyaltyState.pList)

    // Set by the toolbar icon, or by system back on step 0, and handled after the main layout.
    var showBackAlertDialog by remember { mutableStateOf(false) }
    var showSubmitErrorAlert by remember { mutableStateOf(false) }
    // Marks the error dialog as the points-shortfall variant. Either dialog button resets it.
    var pointValidationError by remember { mutableStateOf(false) }
    // Keeps the automatic move to step 2 down to one per eligibility result. It is reset by the
    // Back button, system back and Upgrade Another Flight.
    var eligibilitySuccess by remember { mutableStateOf(false) }
    var showSuccessAlert by remember { mutableStateOf(false) }
    var showNetworkDialogue by remember { mutableStateOf(false) }
    // Local index that only drives the pager. It is separate from uiLoyaltyState.selectedTabIndex,
    // which decides what the tabs, pages and buttons show.
    var selectedTabIndex by remember { mutableIntStateOf(0) }

    // Three pages, one per step. The count has to agree with starTabList and the 0..2 cases below.
    val pagerState = rememberPagerState(
        pageCount = { 3 }
    )

//   ----------------------------onPageLoad event -------------
    OnPageLoadEvent("Loyalty Seat Upgrade")

//   ------------- Handle the toast results of the eligibility and booking calls ------
    if (uiLoyaltyState.toastMsg == stringResource(R.string.you_are_eligible_to_upgrade_the_seat)) {
        // When the eligible toast arrives with isUpgradeSuccess already set, the success dialog is
        // raised in addition to the points check below.
        if (uiLoyaltyState.isUpgradeSuccess) {
            showSuccessAlert = true
        }
        // Points the member holds: the amount of the first award of the first membership entry,
        // truncated to Int. It is 0 when any level is missing or a list is empty.
        val userPoints =
            uiLoyaltyState.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount?.toInt()
                ?: 0

        // Required points are computed by the caller from the stored eligibility response, which
        // may be null.
        val upgradePoints =
            getRequiredPointsToUpgrade(uiLoyaltyState.sauaEligibilityResponse)

        // Equal values count as enough. Example: 12000 held against 9000 required moves on to step
        // 2, while 8000 held against 9000 required raises the points error dialog instead.
        if (upgradePoints <= userPoints) {
            // This block runs during composition. The local flag keeps onUpdatedSelectedIndex(2)
            // from firing again on a recomposition that happens before the toast is cleared, and
            // the jump is made only from step 1.
            if (uiLoyaltyState.selectedTabIndex == 1 && !eligibilitySuccess) {
                eligibilitySuccess = true
                onUpdatedSelectedIndex(2)
            }
            // Clearing the toast stops this branch from matching on the next recomposition and
            // handling the same result twice.
            updateToast("")
        } else {
            // Setting both flags turns the error dialog into its points variant, which has a
            // Cancel button and a buy-points action on OK.
            pointValidationError = true
            showSubmitErrorAlert = true
            updateToast("")
        }
        updateToast("")
    } else if (uiLoyaltyState.toastMsg == stringResource(R.string.something_went_wrong_try_again_later)) {
        showSubmitErrorAlert = true
        updateToast("")
        updateBookingButton(false)
    }

    // This flag is set just before leaving for the buy-points screen. On return the flow reopens
    // at the passenger step, and the flag is reset at once so this composition-time call does not
    // repeat.
    if (uiLoyaltyState.isUpgradeProcessInProgress) {
        onUpdatedSelectedIndex(1)
        upgradeProcessIsInProgress(false)
    }

//   ------------------------- Scroll to the selected tab when the tab index changes --------------------------
    LaunchedEffect(selectedTabIndex) {
        // Restarts whenever the local index changes and animates the pager to that page. An
        // animation still running is cancelled when the key changes.
        pagerState.animateScrollToPage(selectedTabIndex)
    }

//   ------------------------- Update the tab index when the page is scrolled -------------------------------------
    LaunchedEffect(pagerState.isScrollInProgress, pagerState.currentPage) {
        // The page is copied back only once a swipe or animation has settled, so the index does
        // not pass through intermediate pages mid-scroll.
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }

//   ------ Show success alert dialog -------
    if (showSuccessAlert) {
        // Dialog details come from the first segment of the first order in the booking response.
        // Any missing level gives null and falls back to the defaults below.
        val bookingInfo =
            uiLoyaltyState.sauaBookingResponse.responsePayload?.data?.orders?.firstOrNull()?.segments?.firstOrNull()
        // Message arguments, in order: the booked cabin code or an empty string, the upgraded
        // class name, and the awarded amount or 0. When the upgraded code is null, toString passes
        // the text "null" to getUpgradeClassName.
        AlertDialog(
            title = ExtensionFunctions.toUpperCaseFirstLetter(stringResource(R.string.you_are_eligible_to_upgrade_the_seat)),
            message = parseBoldHtml(
                stringResource(
                    R.string.your_booking_class_has_been_successfully_upgraded_complimentary_from,
                    bookingInfo?.bookedCabinClass?.code ?: "",
                    getUpgradeClassName(bookingInfo?.upgradedClass?.code.toString()),
                    bookingInfo?.price?.base?.awardsAmount ?: 0
                )
            ),
            confirmText = stringResource(R.string.ok),
            onConfirm = { showSuccessAlert = false }
        )
    }

//   --------- Handle error alert visibility -------------------------------
    if (showSubmitErrorAlert) {
        // One dialog covers two cases. A points shortfall uses fixed texts plus the computed
        // missing points; any other error uses the title and issue supplied in state.
        AlertDialog(
            title = if (pointValidationError) {
                ExtensionFunctions.toUpperCaseFirstLetter(stringResource(R.string.something_went_wrong_try_again_later))
            } else {
                uiLoyaltyState.eligibilityErrorTitle
            },

            message = if (pointValidationError) {
                // The missing amount comes from calculatePointsTobeNeeded and is evaluated again
                // each time the dialog recomposes.
                parseBoldHtml(
                    stringResource(
                        R.string.need_points,
                        calculatePointsTobeNeeded()
                    )
                )
            } else {
                uiLoyaltyState.eligibilityErrorIssue
            },

            secondaryText = if (uiLoyaltyState.errorCode == EligibilityErrorCode.UPGRADE_FAILED.code
                || pointValidationError
            ) {
                // Cancel is offered only for the upgrade-failed code or a points shortfall; every
                // other error shows OK alone.
                stringResource(R.string.cancel)
            } else {
                null
            },
            onSecondaryClick = {
                showSubmitErrorAlert = false
                pointValidationError = false
            },

            confirmText = stringResource(R.string.ok),
            onConfirm = {
                if (uiLoyaltyState.errorCode == EligibilityErrorCode.UPGRADE_FAILED.code) {
                    // For a failed upgrade, OK logs the customer-support event and opens the
                    // carrier contact page in the web view.
                    trackEvent(
                        "Loyalty SAUA Passenger Info",
                        "Loyalty SAUA Landing Customer Support",
                        null,
                        null
                    )
                    onWebViewLoad(
                        LoyaltyRouteExternal.WEB_VIEW,
                        "https://www.carrier.example/in/en/contact-us.html"
                    )
                } else if (pointValidationError) {
                    // Marks the flow as in progress before navigating, so that returning from
                    // buying points reopens the passenger step through the check near the top.
                    upgradeProcessIsInProgress(true)
                    onBuyPointsClick(LoyaltyRoute.BUY_POINTS)
                }
                pointValidationError = false
                showSubmitErrorAlert = false
            },
        )
    } else if (uiLoyaltyState.showRedemptionBlocked) {
        // The redemption-blocked notice appears only when no submit error is showing. OK hands the
        // dismissal to the caller, which owns the flag.
        AlertDialog(
            title = stringResource(R.string.activate_points_message_title),
            message = stringResource(R.string.activate_points_message),
            confirmText = stringResource(R.string.ok),
            onConfirm = {
                showRedemptionBlocked(false)
            }
        )
    }

//   ---------------------- System back: step back through the tabs ----------------------
    BackHandler {
        // Moves back one stage. Step 0 goes to the exit flow and step 1 returns to the form. Step
        // 2 opens loyalty home if the upgrade already succeeded, otherwise it returns to
        // passengers.
        when (uiLoyaltyState.selectedTabIndex) {
            0 -> showBackAlertDialog = true
            1 -> onUpdatedSelectedIndex(0)
            2 -> if (uiLoyaltyState.isUpgradeSuccess) {
                onBackPressed(LoyaltyRoute.LOYALTY_HOME)
            } else {
                onUpdatedSelectedIndex(1)
            }
        }
        // Route detail is cleared on every system back, whichever case ran.
        updateRouteDetail("")
        // As with the Back button, a later eligibility result can advance again.
        eligibilitySuccess = false
    }

    // While loading, the whole screen is replaced by a loader that cannot be dismissed, so no tab
    // or button can be used during a request.
    if (!uiLoyaltyState.isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(AiBackgroundDefault)
        ) {
            // The toolbar icon always goes straight to the exit flow, unlike system back, which
            // steps through the tabs first.
            AITopBar(
                icon = 2131231569,
                onIconClick = {
                    showBackAlertDialog = true
                    updateRouteDetail("")
                },
                title = stringResource(2131887956).uppercase(),
                onActionClick = {},
                showAction = false
            )
            // Fills the space below the toolbar, split 0.82 to 0.18 between the step area and the
            // bottom buttons.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                // Padded step area holding the heading, the tab row and the pager.
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(18.dp)
                        .weight(0.82f)
                ) {
                    // Heading with rounded top corners on a white background, placed directly
                    // above the white tab row.
                    Text(
                        text = stringResource(2131887953),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                            .background(AiWhite)
                            .padding(start = 10.dp, top = 10.dp),
                        color = AiBlack,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.subtitleLN
                    )
                    // Tabs follow the state's step index, not the local pager index. The indicator
                    // is hidden once the upgrade has succeeded.
                    TabRow(
                        selectedTabIndex = uiLoyaltyState.selectedTabIndex,
                        containerColor = AiWhite,
                        contentColor = AiTextPrimaryRed,
                        indicator = { tabPositions ->
                            if (!uiLoyaltyState.isUpgradeSuccess) {
                                Box(
                                    modifier = Modifier
                                        .tabIndicatorOffset(tabPositions[uiLoyaltyState.selectedTabIndex])
                                        .height(3.dp)
                                        .background(AiTextPrimaryRed)
                                )
                            }
                        },
                        divider = {
                            when (uiLoyaltyState.selectedTabIndex) {
                                // The divider works as a progress bar: grey on step 0, two-thirds
                                // red over grey on step 1, and fully red on step 2.
                                1 -> Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(2.dp)
                                        .background(AiGray)
                                ) {
                                    // Partial progress line for the second step
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth(0.66f)
                                            .fillMaxHeight()
                                            .background(AiRedTinted)
                                    )
                                }

                                2 -> HorizontalDivider(thickness = 2.dp, color = AiRedTinted)

                                else -> HorizontalDivider(thickness = 2.dp, color = AiTextDisabled)
                            }
                        }
                    ) {
                        // Tabs before the current step get a tick, and after a successful upgrade
                        // every tab does. Example: on step 2 without success, tabs 01 and 02 show
                        // ticks and 03 shows its number.
                        starTabList.forEachIndexed { index, item ->
                            var iconImage = if (uiLoyaltyState.selectedTabIndex > index) {
                                icons[index]
                            } else null
                            iconImage = if (uiLoyaltyState.isUpgradeSuccess) {
                                icons[2]
                            } else iconImage
                            AITab(
                                text = item.title,
                                icon = if (iconImage != null) painterResource(id = iconImage) else null,
                                selected = uiLoyaltyState.selectedTabIndex == index,
                                onClick = {
                                    onUpdatedSelectedIndex(index)
                                }
                            )
                        }
                    }

                    // The page lambda ignores its page index. Every page draws the step chosen by
                    // uiLoyaltyState.selectedTabIndex.
                    HorizontalPager(
                        state = pagerState, modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) { _ ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            when (uiLoyaltyState.selectedTabIndex) {
                                0 -> Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(AiBackgroundDefault)
                                        .verticalScroll(rememberScrollState())
                                ) {
                                    // Step 0: the booking form writes into state through
                                    // updateSauaInfo and can show the loader. The support section
                                    // sits below it in the same scroll.
                                    UpgradeFormScreen(
                                        uiLoyaltyState, updateSauaInfo, showLoadingInLoyalty
                                    )
                                    Spacer(modifier = Modifier.height(18.dp))
                                    CustomerSupportScreen(onWebViewLoad)
                                }

                                1 -> Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                                ) {
                                    // Step 1: the passenger list, edited through the init, insert,
                                    // update and delete callbacks. Its contents feed
                                    // checkContinueButtonConditions.
                                    PassengerDetails(
                                        uiLoyaltyState, initUpdateInfo, insertPInfo, updatePInfo, deletePInfo
                                    )
                                }

                                2 -> Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                                ) {
                                    // Step 2: eligibility details. Before any web page is opened
                                    // from here, the booking button is disabled.
                                    EligibilityDetailsScreen(
                                        uiLoyaltyState,
                                        getHyphenSeparatedFormat,
                                        getUpgradeClassName,
                                        updateBookingButton,
                                        { route: LoyaltyRouteExternal, url: String ->
                                            updateBookingButton(false)
                                            onWebViewLoad(route, url)
                                        }
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }

//              ---------------------- Bottom button -------------------------------
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.18f)
                        .background(AiWhite)
                        .align(Alignment.CenterHorizontally)
                ) {
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 14.dp, top = 6.dp, end = 14.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Step 0 shows a single Continue, enabled by the form through
                        // isButtonEnabled. It moves to step 1 without sending any request.
                        if (uiLoyaltyState.selectedTabIndex == 0) {
                            LabeledButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.continue_btn),
                                enabled = uiLoyaltyState.isButtonEnabled,
                                onClick = {
                                    onUpdatedSelectedIndex(1)
                                })
                        }
                        // Steps 1 and 2 show Back and Continue until the upgrade succeeds. After
                        // success, step 2 shows only Upgrade Another Flight.
                        if (uiLoyaltyState.selectedTabIndex == 1 || (uiLoyaltyState.selectedTabIndex == 2 && !uiLoyaltyState.isUpgradeSuccess)) {
                            Row(
                                modifier = Modifier.wrapContentHeight()
                            ) {
                                // Back moves down one step, clears the auto-advance guard and
                                // disables the booking button.
                                OutlinedButton(
                                    onClick = {
                                        onUpdatedSelectedIndex(uiLoyaltyState.selectedTabIndex - 1)
                                        eligibilitySuccess = false
                                        updateBookingButton(false)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(62.dp)
                                        .weight(1f)
                                        .padding(start = 14.dp, end = 12.dp),
                                    shape = RoundedCornerShape(4.dp),
                                    colors = ButtonDefaults.outlinedButtonColors(contentColor = AiWhite),
                                    border = BorderStroke(1.dp, AiRedR500)
                                ) {
                                    Text(text = "Back", color = AiRedR500)
                                }
                                // Continue is enabled on step 1 by the local passenger check and
                                // on step 2 by the state's booking flag.
                                LabeledButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    text = stringResource(R.string.continue_btn),
                                    enabled = if (uiLoyaltyState.selectedTabIndex == 1) {
                                        isContinueEnabled
                                    } else {
                                        uiLoyaltyState.isBookingButtonEnabled
                                    },
                                    onClick = {
                                        if (baseUIState.isConnected) {
                                            // Step 1 sends the eligibility request. The answer
                                            // comes back later as the toast handled near the top,
                                            // which may move the flow to step 2.
                                            if (uiLoyaltyState.selectedTabIndex == 1) {
//                                                ---------------- On Eligibility Call  ----------------------
                                                val eligibilityRequestModel =
                                                    createEligibilityRequestModel(
                                                        uiLoyaltyState.bookingInfo,
                                                        uiLoyaltyState.pList
                                                    )
                                                // Gson turns the request model into a JsonObject
                                                // tree for checkEligibility. The call only starts
                                                // the request; its outcome returns through state.
                                                val model = Gson().toJsonTree(eligibilityRequestModel).asJsonObject
                                                checkEligibility(model)
                                                trackEvent(
                                                    "Loyalty SAUA Passenger Info",
                                                    "Loyalty SAUA Eligibility Check",
                                                    null,
                                                    null
                                                )
                                            }
                                            // Step 2 sends the booking request built from the form
                                            // data, the passengers and the last eligibility
                                            // response. Success later shows up as isUpgradeSuccess
                                            // and the success dialog.
                                            if (uiLoyaltyState.selectedTabIndex == 2) {
//                                               --------------- On Booking call for upgrading details ---------------------
                                                val bookingRequestModel = createBookingRequestModel(
                                                    uiLoyaltyState.bookingInfo,
                                                    uiLoyaltyState.pList,
                                                    uiLoyaltyState.sauaEligibilityResponse
                                                )
                                                val model = Gson().toJsonTree(bookingRequestModel).asJsonObject
                                                upgradeBookingClass(model)
                                            }
                                        } else {
                                            // Without a connection no request is built or sent,
                                            // and only the no-internet dialog is shown.
                                            showNetworkDialogue = true
                                        }
                                    }
                                )
                            }
                        }
                        if (uiLoyaltyState.selectedTabIndex == 2 && uiLoyaltyState.isUpgradeSuccess) {
                            // Upgrade Another Flight logs the event, clears the auto-advance guard
                            // and asks the caller to reset all flow data.
                            OutlinedButton(
                                onClick = {
                                    trackEvent(
                                        "Loyalty SAUA Upgrade Confirmation",
                                        "Loyalty SAUA Upgrade Another Flight",
                                        null,
                                        null
                                    )
                                    eligibilitySuccess = false
                                    clearSauaData()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(62.dp)
                                    .padding(start = 14.dp, end = 12.dp),
                                shape = RoundedCornerShape(4.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = AiWhite),
                                border = BorderStroke(1.dp, AiRedR500)
                            ) {
                                Text(text = "Upgrade Another Flight", color = AiRedR500)
                            }
                        }
                    }
                    Spacer(
                        modifier = Modifier.height(
                            12.dp
                        )
                    )
                }
            }
        }
    } else {
        LoaderDialog(isDismissible = false, onDismiss = {})
    }

//    ---------------------------- Dismiss Confirm alert dialog ------------------------------
    if (showBackAlertDialog) {
        // Exit asks for confirmation only when the flow data was modified. Both branches clear the
        // flow data, then return to the points-calculator details when origin and destination are
        // both non-empty, otherwise to loyalty home.
        if (uiLoyaltyState.isUpgradeSeatModified) {
            AlertDialog(
                title = stringResource(R.string.are_you_sure_want_to_exit),
                message = stringResource(R.string.you_will_loose_your_data),
                confirmText = stringResource(R.string.ok),
                secondaryText = stringResource(R.string.cancel),
                onSecondaryClick = {
                    showBackAlertDialog = false
                },
                onConfirm = {
                    clearSauaData()
                    val origin = uiLoyaltyState.pointsDetails.originCode
                    val destination = uiLoyaltyState.pointsDetails.destinationCode

                    if (!origin.isNullOrEmpty() && !destination.isNullOrEmpty()) {
                        onBackPressed(LoyaltyRoute.POINTS_CALCULATOR_DETAILS)
                    } else {
                        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
                    }
                    showBackAlertDialog = false
                }
            )
        } else {
            // Nothing to lose, leave without asking
            clearSauaData()
            // This branch runs during composition as soon as the flag is set and navigates without
            // a dialog; the flag is then reset.
            val origin = uiLoyaltyState.pointsDetails.originCode
            val destination = uiLoyaltyState.pointsDetails.destinationCode

            if (!origin.isNullOrEmpty() && !destination.isNullOrEmpty()) {
                onBackPressed(LoyaltyRoute.POINTS_CALCULATOR_DETAILS)
            } else {
                onBackPressed(LoyaltyRoute.LOYALTY_HOME)
            }
            showBackAlertDialog = false
        }
    }

//    -------------- Network Check Alert Dialogue--------------------------
    if (showNetworkDialogue) {
        // Shown when Continue is pressed while offline. OK only hides it, so Continue has to be
        // pressed again once connected.
        AlertDialog(
            title = stringResource(R.string.no_internet_title),
            message = stringResource(R.string.no_internet_desc),
            confirmText = stringResource(R.string.ok),
            onConfirm = {
                showNetworkDialogue = false
            }
        )
    }
}

/**
 * Returns false at the first passenger with a missing or empty first name, last name or ticket
 * number, or a ticket number whose length is not exactly 13. Example: a 13-character ticket
 * passes, a 12-character one fails. An empty list returns true.
 */
fun checkContinueButtonConditions(passengerList: List<PassengerInfo>): Boolean {
    passengerList.forEach { passenger: PassengerInfo ->
        if (passenger.firstName.isNullOrEmpty()) {
            return false
        } else if (passenger.lastName.isNullOrEmpty()) {
            return false
        } else if (passenger.ticketNumber.isNullOrEmpty()) {
            return false
        } else if (passenger.ticketNumber?.length != 13) {
            return false
        }
    }

    return true
}
