/*
 * Picks one loyalty screen composable at a time, first by the external route in uiState and, when
 * that is neither WEB_VIEW nor BILLING, by the internal route. Most branches first launch an
 * effect that writes toolbar visibility and status bar colour into the shared BaseUIState, then
 * give the child screen lambdas that mostly forward to the callbacks passed in. Navigation always
 * flows back up through loyaltyInternalNavigation, loyaltyExternalNav, onProfileClicked or
 * navController, so the caller owns the route state and this function only reads it. One scroll
 * state and two pager states are created above the route switch, so they outlive route changes.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityRequestModel
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse.Data.WhatsnewList.WhatsnewListItem
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.screens.ClaimPointsDetailScreen
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.AccrualClaimPointUiState
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimUkPointState
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.SectorData
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation.navigateToMinorEnrollment
import com.solvotia.airindia.ui.features.loyalty.features.profile.ProfileMenuScreen
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints.BuyFlyingPointScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints.BuySuccessScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory.ClaimStatusScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.ClaimYourPointsScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.PersonalDetailsScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.PreferencesScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.LoyaltyHomeScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails.PartnersDetailScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist.PartnersScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltyprofile.LoyaltyProfileScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.myactivities.MyRecentActivities
import com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator.PointsCalculatorDetailScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator.PointsCalculatorFormScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary.TierComparisonScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary.TierErrorScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary.TierSummaryScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.UpgradeSeatScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.ZeroPointScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.features.loyalty.presentaion.whatisnewdetails.WhatIsNewDetailsScreen
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.IFEContentsVideoPlayer
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.Gradient
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

/**
 * Shows the loyalty screen for the current external route, or else for the current internal route,
 * and sets the base UI state that each of them needs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoyaltyScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: LoyaltyLandingUiState,
    navController: NavController,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    myActivities: Flow<PagingData<ActivitiesPage>>?,
    fetchMyActivities: (pageIndex: Int) -> Unit,
    onPartnersDetailsBackPressed: (LoyaltyRoute) -> Unit,
    myClaimHistory: Flow<PagingData<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>>?,
    fetchClaimHistory: () -> Unit,
    updateSauaInfo: (SauaSeatTabOne) -> Unit,
    updatePointsCalculatorDetails: (PointsCalculatorFormDetails) -> Unit,
    updatePointResponseDetails: () -> Unit,
    clearPointsCalculatorDetails: () -> Unit,
    updateErrorResponse: (String) -> Unit,
    initUpdateInfo: (PassengerInfo) -> Unit,
    insertPInfo: (PassengerInfo) -> Unit,
    updatePInfo: (PassengerInfo) -> Unit,
    deletePInfo: (PassengerInfo) -> Unit,
    getHyphenSeparatedFormat: (input: String) -> String,
    getUpgradeClassName: (selectedFilter: String) -> String,
    updateBookingButton: (value: Boolean) -> Unit,
    getRequiredPointsToUpgrade: (sauaEligibilityResponse: SauaEligibilityResponse?) -> Int,
    createEligibilityRequestModel: (
        sauaDetailData: SauaSeatTabOne,
        passengerDetailsList: List<PassengerInfo>,
    ) -> EligibilityRequestModel,
    createBookingRequestModel: (
        sauaDetailData: SauaSeatTabOne,
        passengerDetailsList: List<PassengerInfo>,
        sauaEligibilityResponse: SauaEligibilityResponse?,
    ) -> SauaBookingRequest,
    checkEligibility: ((JsonObject) -> Unit),
    upgradeBookingClass: ((JsonObject) -> Unit),
    clearSauaData: () -> Unit,
    checkActiveVoucher: () -> Unit,
    updateBottomSheetData: (billingLogs: String) -> Unit,
    onStateClick: (fromEditProfile: String) -> Unit,
    loyaltyExternalNav: (route: LoyaltyRouteExternal, data: Any?) -> Unit,
    retryCall: () -> Unit,
    homeApiRetryCall: () -> Unit,
    okayClicked: () -> Unit,
    loyaltyInternalNavigation: (LoyaltyRoute, data: Any?) -> Unit,
    checkAndUpdateNetworkStatus: () -> Unit,
    onDismissAlert: () -> Unit,
    events: ((EditProfileUIEvents) -> Unit)?,
    getMembershipDetailsFromServer: () -> Unit,
    onOtherStateClick: (fromEditProfile: String) -> Unit,
    onCorporateStateClick: (fromEditProfile: String) -> Unit,
    onProfileClicked: (route: LoyaltyRoute) -> Unit,
    isFromDeepLink: Boolean = false,
    showLoadingInLoyalty: (Boolean) -> Unit,
    sessionOut: () -> Unit,
    updateNavigatedFrom: (String) -> Unit,
    updateSelectedWhatsNewItem: (WhatsnewListItem) -> Unit,
    onUpdatedSelectedIndex: (index: Int) -> Unit,
    onUpdatedBuyPoints: (buyPoints: String) -> Unit,
    getPoints: (buyPoints: String, tier: String, firstName: String, lastName: String, gender: String, dateOfBirth: String) -> Unit,
    getTierLevels: () -> Unit,
    onCreateBuyOrder: (createOrderRequest: CreateOrderRequest) -> Unit,
    onInitiatePayment: (initiatePaymentRequest: InitiatePaymentRequest) -> Unit,
    downloadClick: () -> Unit,
    getTransactionStatus: () -> Unit,
    voucherListDelete: () -> Unit,
    updateSauaFromPoint: () -> Unit,
    updateRouteDetail: (String) -> Unit,
    updateToastMessage: (String) -> Unit,
    updateLoyaltyWebHeader: (String) -> Unit,
    loginStatus: Boolean = false,
    buyPointsNavFrom: (Boolean) -> Unit,
    onUpdatePartnerSelectedIndex: (partnerIndex: Int) -> Unit,
    onUpdateCalculatorSelectedIndex: (calculatorIndex: Int) -> Unit,
    updateMyTierDetailsFromServer: () -> Unit,
    ukPointsRetrieveClaimState: RetroClaimUkPointState,
    ukPointsAccrualState: AccrualClaimPointUiState,
    callRetrieveClaimPoints: (String) -> Unit,
    updateRetrieveUkPointsErrorState: () -> Unit,
    updateAccrualUkPointsErrorState: () -> Unit,
    updateSelectedSector: (SectorData?) -> Unit,
    updateAccrualOnSuccessState: (Boolean) -> Unit,
    callClaimAccrualUKPoint: (String, String, sectorData: SectorData) -> Unit,
    loginCall: (String) -> Unit,
    getAppleMemberShipId: () -> Unit,
    updateOtpErrorMessage: (String) -> Unit,
    clearProfileError: () -> Unit,
    checkUpdatePrimaryContactEligibility: (Boolean?) -> Unit,
    updatePrimaryContactUiState: UpdatePrimaryContactUiState,
    updateDialogForUnsavedChanges: (Boolean) -> Unit,
    clearOtpApiStatus: () -> Unit,
    showRedemptionBlocked: (Boolean) -> Unit,
    onConsentReceived: () -> Unit,
    vouchersClickedWhenDown: (Boolean) -> Unit,
    isGoogleWalletEnabled: Boolean,
    googleWalletOnClick: () -> Unit,
    upgradeProcessIsInProgress: (Boolean) -> Unit,
    calculatePointsTobeNeeded: () -> Int,
    triggerAEMEvent: () -> Unit,
) {
    // Created above the route switch rather than inside a branch, so one scroll position is kept
    // while the route moves between screens. The landing and home screens both receive it, and the
    // sign-up lambdas in the partner details and what's-new branches reset it to 0 before
    // returning to LOYALTY.
    val scrollState = rememberScrollState()
    // The page count lambda is read again when whatsNewList changes: 5 items give 5 * 2000 = 10000
    // pages, and a null list gives 0 * 2000 = 0 pages. This pager state is handed only to the
    // landing screen.
    val whatIsNewPagerState = rememberPagerState(pageCount = { (uiState.whatsNewList?.size ?: 0) * 2000 })
    // Remembered here, so its value survives recomposition and route switches; it is passed only
    // to the landing screen together with whatIsNewPagerState.
    val whatIsNewPagerFlag = remember { mutableStateOf(false) }
    // Uses the same page count rule and the same whatsNewList as the landing pager, but is a
    // separate state, so the home screen's page position does not move the landing screen's and
    // the reverse.
    val exploreIndiaHomePagerState = rememberPagerState(pageCount = { (uiState.whatsNewList?.size ?: 0) * 2000 })
    // Paired with exploreIndiaHomePagerState and passed only to the home screen.
    val exploreIndiaPagerFlag = remember { mutableStateOf(false) }
    // External routes take priority: only WEB_VIEW and BILLING are handled at this level, and any
    // other external value falls through to the internal route switch below.
    when (uiState.externalRoute) {
        // External web page loaded from a URL with posted form data, shown with the toolbar hidden
        // and a white status bar.
        LoyaltyRouteExternal.WEB_VIEW -> {
            // Keyed on the two fields the effect touches. It runs when the branch enters
            // composition and again when either key changes; if the caller feeds the copy back in
            // as baseUIState, a colour other than AiWhite changes the key once, the effect reruns
            // with the same values, and it then settles. Later changes to either field made
            // elsewhere are overwritten the same way while this branch is shown.
            LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                // copy keeps every other field of the baseUIState captured when the effect started
                // and replaces only toolbar visibility and status bar colour.
                setBaseUIState(
                    baseUIState.copy(
                        toolbarVisibility = false,
                        statusBarColor = AiWhite, // setting base app color to system bars
                    ),
                )
            }
            // Precondition: externalData must be a Pair whose first value is the page URL and
            // whose second is the form data map. Any other type throws ClassCastException here;
            // the type arguments are not checked at runtime, so a Pair with the wrong element
            // types fails only where its values are used.
            var data = uiState.externalData as Pair<String, Map<String, String>>
            // The header is read from uiState.webViewHeader, which the partner details, claim
            // points, seat upgrade and points calculator branches set with updateLoyaltyWebHeader
            // just before they call loyaltyExternalNav.
            WebView(
                baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = data.first,
                formData = data.second,
                pageHeader = uiState.webViewHeader,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                loyaltyNavigation = loyaltyExternalNav,
                onWebViewEvent = { event, _ ->
                    if (event == "LOYALTY_SIGNIN_ACTION") {
                        // Only an event whose name is exactly this text calls the consent
                        // callback; every other event from the page is ignored.
                        onConsentReceived()
                    }
                },
            )
        }

        // Payment page rendered from an HTML string instead of a URL, with the app bar hidden and
        // an exit alert turned on.
        LoyaltyRouteExternal.BILLING -> {
            // Same effect and key rule as the external web view: toolbar hidden and a white status
            // bar.
            LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                setBaseUIState(
                    baseUIState.copy(
                        toolbarVisibility = false,
                        statusBarColor = AiWhite, // setting base app color to system bars
                    ),
                )
            }
            // Same Pair precondition as the external web view, but only the first value is used,
            // as HTML content; the map is not passed on here.
            var data = uiState.externalData as Pair<String, Map<String, String>>
            WebView(
                baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                loyaltyNavigation = loyaltyExternalNav,
                exitAlertEnabled = true,
                htmlString = data.first,
                appBarEnabled = false,
                onWebViewEvent = { event, _ ->
                    // A cancelled payment goes back to buying points, anything else checks the transaction.
                    if (event.contains("CANCEL_PAYMENT_ACTION")) {
                        // Matching uses contains, so any event whose name includes this text
                        // counts as a cancel and returns to BUY_POINTS with no data.
                        loyaltyInternalNavigation(LoyaltyRoute.BUY_POINTS, null)
                    } else {
                        // Every other event, whatever its name, asks for the transaction status,
                        // so a page event that is not a cancel still triggers that lookup.
                        getTransactionStatus()
                    }
                },
            )
        }

        else -> {
            // Each listed route picks its screen; routes not listed reach the final else branch
            // and render nothing.
            when (uiState.route) {
                LoyaltyRoute.LANDING_SCREEN -> {
                    // Blank route; nothing is shown.
                }

                // Landing screen of the loyalty section.
                LoyaltyRoute.LOYALTY -> {
                    // Shows the toolbar, unlike most branches. The keys make the effect run again
                    // when another callback changes bottom navigation visibility or the status bar
                    // colour while this route is shown.
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = true,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // Written straight onto the baseUIState object during composition, not through
                    // setBaseUIState. The partner details back handler later reads parentRoute to
                    // choose where a back press goes.
                    baseUIState.parentRoute = stringResource(R.string.app_name)
                    // Named and positional arguments are mixed. Kotlin allows positional arguments
                    // after named ones only when every named argument sits in its declared
                    // position, so this call depends on the parameter order of
                    // LoyaltyLandingScreen.
                    LoyaltyLandingScreen(
                        baseUIState = baseUIState,
                        uiState = uiState,
                        onSignUpClick = { data -> loyaltyInternalNavigation(LoyaltyRoute.LOYALTY, data) },
                        retryCall = { retryCall() },
                        click = { route, partnerCode, imageUrl ->
                            if (imageUrl != null) {
                                // With an image URL the route receives a map under the keys
                                // "Partners Code" and "Image Url", so a click carrying both a code
                                // and an icon sends both entries.
                                loyaltyInternalNavigation(
                                    route,
                                    mapOf("Partners Code" to partnerCode, "Image Url" to imageUrl),
                                )
                            } else {
                                // Without an image URL only the partner code itself is sent, so a
                                // route reached from here must accept either a bare code or the
                                // map above.
                                loyaltyInternalNavigation(route, partnerCode)
                            }
                        },
                        updateNavigatedFrom,
                        updateSelectedWhatsNewItem,
                        scrollState,
                        whatIsNewPagerState,
                        whatIsNewPagerFlag,
                        loginStatus,
                        okayClick = sessionOut,
                        clearProfileError = { clearProfileError() },
                    )
                }

                // Draws nothing and moves to the app's "Home" destination instead.
                LoyaltyRoute.HOME -> {
                    // This navigation call is made in an effect, so it runs once when this branch
                    // enters composition while the route is HOME.
                    LaunchedEffect(Unit) {
                        // The builder block is empty, so the call uses the default navigation
                        // options.
                        navController.navigate("Home") {
                        }
                    }
                }

                // Home screen of the loyalty section, shown with the toolbar and a transparent
                // status bar.
                LoyaltyRoute.LOYALTY_HOME -> {
                    // Same direct write of parentRoute as the LOYALTY branch. It runs during
                    // composition, before the effect below is launched.
                    baseUIState.parentRoute = stringResource(R.string.app_name)
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = true,
                                statusBarColor = AiTransparent,
                            ),
                        )
                    }
                    // Positional arguments follow updateSelectedWhatsNewItem here as well, so the
                    // call depends on the parameter order of LoyaltyHomeScreen. This screen gets
                    // exploreIndiaHomePagerState, not the landing screen's pager.
                    LoyaltyHomeScreen(
                        baseUIState = baseUIState,
                        setBaseUIState = setBaseUIState,
                        uiState = uiState,
                        homeApiRetryCall = { homeApiRetryCall() },
                        onSeatUpgradeClick = { loyaltyInternalNavigation(LoyaltyRoute.SEAT_UPGRADE, null) },
                        checkActiveVoucher = checkActiveVoucher,
                        click = { route, partnerCode, imageUrl ->
                            if (route == LoyaltyRoute.TIER_BENEFITS) {
                                // TIER_BENEFITS receives only the code. Every other route gets the
                                // map, and the map is built without checking imageUrl, which is
                                // the reverse of the landing screen's rule.
                                loyaltyInternalNavigation(route, partnerCode)
                            } else {
                                loyaltyInternalNavigation(
                                    route,
                                    mapOf("Partners Code" to partnerCode, "Image Url" to imageUrl),
                                )
                            }
                        },
                        updateNavigatedFrom = updateNavigatedFrom,
                        updateSelectedWhatsNewItem = updateSelectedWhatsNewItem,
                        scrollState,
                        exploreIndiaHomePagerState,
                        exploreIndiaPagerFlag,
                        { sessionOut() },
                        { clearProfileError() },
                        clearPointsCalculatorDetails = clearPointsCalculatorDetails,
                        vouchersClickedWhenDown = vouchersClickedWhenDown,
                    )
                }

                // Partner details writes no parentRoute of its own, so the value left by the
                // previous branch decides where back goes.
                LoyaltyRoute.PARTNERS_DETAILS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // All arguments are positional, so the order of the lambdas below must match
                    // the parameter order of PartnersDetailScreen.
                    PartnersDetailScreen(
                        uiState,
                        { route ->
                            if (baseUIState.parentRoute.isNotEmpty() && baseUIState.parentRoute == "PARTNER") {
                                // Taken only when parentRoute is exactly "PARTNER"; the route
                                // chosen by the detail screen is passed up unchanged.
                                onPartnersDetailsBackPressed(route)
                            } else {
                                // Any other parentRoute, for example the value written by LOYALTY
                                // or LOYALTY_HOME, leads to LOYALTY_HOME with the marker string
                                // "Partners Back Press" as data.
                                loyaltyInternalNavigation(LoyaltyRoute.LOYALTY_HOME, "Partners Back Press")
                            }
                        },
                        { route, url, title ->
                            updateLoyaltyWebHeader(title)
                            // The header is set before navigating so that the external WEB_VIEW
                            // branch, which reads uiState.webViewHeader, shows this title.
                            loyaltyExternalNav(route, url)
                        },
                        { route, data -> loyaltyInternalNavigation(route, data) },
                        loginStatus,
                        {
                            // The scroll runs in a new coroutine on the main dispatcher that is
                            // not tied to this composition. The navigation call below does not
                            // wait for it, so the two may finish in either order.
                            CoroutineScope(Dispatchers.Main).launch {
                                // Resets the shared scrollState so the landing screen shown for
                                // LOYALTY starts at the top.
                                scrollState.scrollTo(0)
                            }
                            // Goes to LOYALTY with no data, while the landing screen's own sign-up
                            // click forwards its data with the same route.
                            loyaltyInternalNavigation(LoyaltyRoute.LOYALTY, null)
                        },
                        { getAppleMemberShipId() },
                        { updateToastMessage("") },
                    )
                }

                // Partner list. It records its own parentRoute so that a detail screen opened from
                // this list can hand back presses to onPartnersDetailsBackPressed.
                LoyaltyRoute.PARTNERS -> {
                    // Written directly during composition. This is the value the partner details
                    // back handler compares against "PARTNER".
                    baseUIState.parentRoute = stringResource(R.string.partner)
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // Items open their route with the same "Partners Code" and "Image Url" map as
                    // the landing and home screens, and a back press sends "Partners Back Press"
                    // as data.
                    PartnersScreen(
                        baseUIState,
                        updateBaseUIState,
                        uiState,
                        { route, id, iconUrl ->
                            loyaltyInternalNavigation(
                                route,
                                mapOf("Partners Code" to id, "Image Url" to iconUrl),
                            )
                        },
                        { route -> loyaltyInternalNavigation(route, "Partners Back Press") },
                        isFromDeepLink,
                        navController,
                        onUpdatePartnerSelectedIndex,
                    )
                }

                // Loyalty profile, shown with the toolbar hidden.
                LoyaltyRoute.PROFILE -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }

                    // Back and edit both ignore a null route instead of navigating. Logout is not
                    // handled here: it navigates to LOYALTY with "log_out" as data and leaves the
                    // handling to whoever acts on that route.
                    LoyaltyProfileScreen(
                        setBaseUIState = setBaseUIState,
                        uiState = uiState,
                        onBackClick = { data -> data?.let { loyaltyInternalNavigation(it, null) } },
                        onLogoutButtonClicked = {
                            loyaltyInternalNavigation(LoyaltyRoute.LOYALTY, "log_out")
                        },
                        baseUIState = baseUIState,
                        onEditProfileClicked = { data -> data?.let { loyaltyInternalNavigation(it, null) } },
                    )
                }

                // Paged list of recent activities.
                LoyaltyRoute.MY_ACTIVITIES -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // The flow is collected only while this branch is composed, so leaving the
                    // route stops collection. When myActivities is null the screen receives null
                    // instead of paging items.
                    val activities = myActivities?.collectAsLazyPagingItems()
                    MyRecentActivities(
                        myActivities = activities,
                        fetchMyActivities = fetchMyActivities,
                        uiState = uiState,
                        onBackPressed = { data -> loyaltyInternalNavigation(data, null) },
                    )
                }

                // Internal web view. Unlike the external one it reads uiState.data, uses the app
                // name as header and ignores every page event.
                LoyaltyRoute.WEB_VIEW -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiWhite, // setting base app color to system bars
                            ),
                        )
                    }
                    // Same Pair precondition as the external web view, applied to uiState.data
                    // instead of externalData.
                    var data = uiState.data as Pair<String, Map<String, String>>
                    WebView(
                        baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        url = data.first,
                        formData = data.second,
                        pageHeader = stringResource(R.string.app_name),
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        loyaltyNavigation = loyaltyExternalNav,
                        onWebViewEvent = { _, _ -> },
                    )
                }

                // Tier summary. Both callbacks forward the route chosen by the screen with no
                // data; wallet state and its click handler pass straight through.
                LoyaltyRoute.TIER_BENEFITS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }

                    TierSummaryScreen(
                        uiState = uiState,
                        baseUIState = baseUIState,
                        isGoogleWalletEnabled = isGoogleWalletEnabled,
                        googleWalletOnClick = googleWalletOnClick,
                        onTierComparisonClicked = { data -> loyaltyInternalNavigation(data, null) },
                        onBackPressed = { data -> loyaltyInternalNavigation(data, null) },
                    )

                }

                // No base UI effect runs here, so toolbar visibility and status bar colour stay as
                // the previous route left them. Paging items are collected only while this branch
                // is composed.
                LoyaltyRoute.CLAIM_HISTORY -> {
                    val activities = myClaimHistory?.collectAsLazyPagingItems()
                    ClaimStatusScreen(
                        uiState = uiState,
                        onBackPressed = { data -> loyaltyInternalNavigation(data, null) },
                        myClaimHistory = activities,
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        updateBottomSheetData = updateBottomSheetData,
                        fetchClaimHistory = fetchClaimHistory,
                        checkAndUpdateNetworkStatus = checkAndUpdateNetworkStatus,
                    )
                }

                // First step of the points claim flow, driven by ukPointsRetrieveClaimState.
                LoyaltyRoute.CLAIM_POINTS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // A ticket number submitted on the screen goes straight to
                    // callRetrieveClaimPoints. Web links set the header to "Loyalty" before
                    // external navigation, and submit forwards both route and data unchanged.
                    ClaimYourPointsScreen(
                        ukPointClaimState = ukPointsRetrieveClaimState,
                        uiLoyaltyState = uiState,
                        onBackPressed = { route: LoyaltyRoute ->
                            loyaltyInternalNavigation(route, null)
                        },
                        onSubmitButtonClicked = { route, data ->
                            loyaltyInternalNavigation(route, data)
                        },
                        onVistaraClaimSubmitClicked = { ticketNumber ->
                            callRetrieveClaimPoints(ticketNumber)
                        },
                        baseUIState = baseUIState,
                        onOkayClick = okayClicked,
                        onWebViewLoad = { route, url ->
                            updateLoyaltyWebHeader("Loyalty")
                            loyaltyExternalNav(route, url)
                        },
                        showLoadingInLoyalty = showLoadingInLoyalty,
                        updateRetrieveUkErrorState = updateRetrieveUkPointsErrorState,
                        triggerAEMEvent = triggerAEMEvent,
                    )
                }

                // Detail step of the claim flow. It reads the retrieval state from the previous
                // step together with the accrual state.
                LoyaltyRoute.CLAIM_POINTS_DETAILS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // The submit handler below sends a claim only when the sector data, its ticket
                    // number and its token are all non-null. If any is null nothing is called and
                    // no error is reported from here.
                    ClaimPointsDetailScreen(
                        modifier = Modifier,
                        claimPointsUiState = ukPointsRetrieveClaimState,
                        accrualUiState = ukPointsAccrualState,
                        onBackPressed = { route: LoyaltyRoute ->
                            loyaltyInternalNavigation(route, null)
                        },
                        updateErrorState = {
                            updateAccrualUkPointsErrorState()
                        },
                        onSubmitClaimRequest = { data ->

                            data?.ticketNumber?.let { ticketNumber ->
                                data.token?.let { token ->
                                    callClaimAccrualUKPoint(
                                        ticketNumber,
                                        token,
                                        data,
                                    )
                                }
                            }
                        },
                        updateSelectedSector = { sectorData ->
                            updateSelectedSector(sectorData)
                        },
                        updateAccrualOnSuccessState = { value ->
                            updateAccrualOnSuccessState(value)
                        },
                    )
                }

                // Screen for buying points.
                LoyaltyRoute.BUY_POINTS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // The first three arguments are positional and must stay the screen's first
                    // three parameters. Internal navigation always passes null data, and terms
                    // navigation sends the external route with null data.
                    BuyFlyingPointScreen(uiState, baseUIState, { updateToastMessage(it) },
                        loyaltyInternalNavigation = { loyaltyInternalNavigation(it, null) },
                        onUpdatedSelectedIndex = onUpdatedSelectedIndex,
                        onUpdatedBuyPoints = onUpdatedBuyPoints,
                        onCreateBuyOrder = onCreateBuyOrder,
                        onInitiatePayment = onInitiatePayment,
                        termsAndConditionsNav = { loyaltyExternalNav(it, null) },
                    )
                }

                // Confirmation shown after a points purchase.
                LoyaltyRoute.BUY_POINTS_SUCCESS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // Back requests membership details from the server before navigating away;
                    // download is passed through unchanged.
                    BuySuccessScreen(
                        uiLoyaltyState = uiState,
                        onBackPressed = {
                            getMembershipDetailsFromServer()
                            loyaltyInternalNavigation(it, null)
                        },
                        downloadButtonClick = downloadClick,
                    )
                }

                // Detail page for one what's-new item.
                LoyaltyRoute.WHATS_NEW_DETAILS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }

                    // Precondition: selectedWhatsNewItem must already hold a WhatsnewListItem, set
                    // through updateSelectedWhatsNewItem, which the landing and home screens
                    // receive. A null or any other value makes this cast throw.
                    WhatIsNewDetailsScreen(
                        appBarEndingIcon = R.drawable.ic_whats_new_border,
                        placeholderImage = painterResource(R.drawable.ic_back),
                        data = uiState.selectedWhatsNewItem as WhatsnewListItem,
                        gradient = Gradient,
                        onBackPressed = {
                            if (uiState.navigatedFrom == "FromHomeScreen") {
                                // navigatedFrom picks the back target: "FromHomeScreen" returns to
                                // LOYALTY_HOME, "FromLandingScreen" returns to LOYALTY, and any
                                // other value, including null, returns to LOYALTY_HOME.
                                loyaltyInternalNavigation(LoyaltyRoute.LOYALTY_HOME, null)
                            } else if (uiState.navigatedFrom == "FromLandingScreen") {
                                loyaltyInternalNavigation(LoyaltyRoute.LOYALTY, null)
                            } else {
                                loyaltyInternalNavigation(LoyaltyRoute.LOYALTY_HOME, null)
                            }
                        },
                        onClick = { route, buyPoinstNav ->
                            buyPointsNavFrom(true)
                            loyaltyInternalNavigation(route, buyPoinstNav)
                        },
                        loginState = loginStatus,
                        signUp = {
                            CoroutineScope(Dispatchers.Main).launch {
                                // Same unscoped scroll reset as in partner details, so LOYALTY
                                // opens at the top of the shared scroll state.
                                scrollState.scrollTo(0)
                            }
                            loyaltyInternalNavigation(LoyaltyRoute.LOYALTY, null)
                        },
                        uiState = uiState,
                    )
                }

                // Video playback. No base UI effect runs here, so the toolbar and status bar stay
                // as the previous route set them.
                LoyaltyRoute.VIDEOPLAYER -> {
                    // uiState.data is turned into text first; Kotlin's toString on a null value
                    // gives "null", so a missing value still reaches getImageUrl and Uri.parse as
                    // that text.
                    val url = Uri.parse(AIUtils.getImageUrl(uiState.data.toString()))
                    // Closing returns to WHATS_NEW_DETAILS, which casts selectedWhatsNewItem
                    // again, so that item must still be set when the video closes.
                    IFEContentsVideoPlayer(
                        uri = url,
                        onClosed = { loyaltyInternalNavigation(LoyaltyRoute.WHATS_NEW_DETAILS, null) },
                        heading = "",
                        onPageLoaded = { },
                    )
                }

                // Seat upgrade flow. Most arguments pass through unchanged; this branch adds only
                // the back, web view, toast and buy points wiring.
                LoyaltyRoute.SEAT_UPGRADE -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // Back requests membership details before navigating, the same order as the
                    // purchase success screen. Web links set the header to "Loyalty" first, toast
                    // values are converted with toString, and buy points goes to BUY_POINTS with
                    // no data.
                    UpgradeSeatScreen(
                        baseUIState = baseUIState,
                        uiLoyaltyState = uiState,
                        onBackPressed = {
                            getMembershipDetailsFromServer()
                            loyaltyInternalNavigation(it, null)
                        },
                        updateSauaInfo = updateSauaInfo,
                        initUpdateInfo = initUpdateInfo,
                        insertPInfo = insertPInfo,
                        updatePInfo = updatePInfo,
                        deletePInfo = deletePInfo,
                        getHyphenSeparatedFormat = getHyphenSeparatedFormat,
                        getUpgradeClassName = getUpgradeClassName,
                        updateBookingButton = updateBookingButton,
                        getRequiredPointsToUpgrade = getRequiredPointsToUpgrade,
                        createEligibilityRequestModel = createEligibilityRequestModel,
                        createBookingRequestModel = createBookingRequestModel,
                        checkEligibility = checkEligibility,
                        upgradeBookingClass = upgradeBookingClass,
                        onUpdatedSelectedIndex = onUpdatedSelectedIndex,
                        clearSauaData = clearSauaData,
                        onWebViewLoad = { route, link ->
                            updateLoyaltyWebHeader("Loyalty")
                            loyaltyExternalNav(route, link)
                        },
                        showLoadingInLoyalty = showLoadingInLoyalty,
                        updateRouteDetail = updateRouteDetail,
                        updateToast = { data ->
                            updateToastMessage(data.toString())
                        },
                        showRedemptionBlocked = showRedemptionBlocked,
                        onBuyPointsClick = { loyaltyInternalNavigation(LoyaltyRoute.BUY_POINTS, null) },
                        upgradeProcessIsInProgress = upgradeProcessIsInProgress,
                        calculatePointsTobeNeeded = calculatePointsTobeNeeded,
                    )
                }

                // Shown for a seat upgrade when there are no points to use, with the toolbar
                // hidden.
                LoyaltyRoute.SEAT_ZERO_POINTS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }

                    // The third value the screen passes to its navigation callback is dropped; the
                    // route and its object go to loyaltyInternalNavigation.
                    ZeroPointScreen(
                        uiState = uiState,
                        loyaltyNavigationRoute = { data, obj, _ -> loyaltyInternalNavigation(data, obj) },
                        updateRouteDetail = updateRouteDetail,
                    )
                }

                // Side-by-side tier comparison.
                LoyaltyRoute.TIER_COMPARISON -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }

                    // Back forwards both the route and its object, while most branches here send
                    // null data.
                    TierComparisonScreen(
                        uiState = uiState,
                        onBackPressed = { data, obj -> loyaltyInternalNavigation(data, obj) },
                    )
                }

                // Together with LOYALTY and LOYALTY_HOME, one of only three branches that set
                // toolbarVisibility to true.
                LoyaltyRoute.TIER_ERROR -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(baseUIState.copy(toolbarVisibility = true, statusBarColor = AiTransparent))
                    }

                    // Retry goes through updateMyTierDetailsFromServer, and back sends the
                    // screen's route with no data.
                    TierErrorScreen(
                        uiState = uiState,
                        updateMyTierDetailsFromServer = updateMyTierDetailsFromServer,
                        onBackPressed = { data -> loyaltyInternalNavigation(data, null) },
                        updateToastMessage = updateToastMessage,
                    )
                }

                // Form for the points calculator.
                LoyaltyRoute.POINTS_CALCULATOR_FORM -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // Error and toast messages pass through orEmpty, so a null message reaches the
                    // callbacks as "". Forward and back both navigate with null data.
                    PointsCalculatorFormScreen(
                        uiLoyaltyState = uiState,
                        onBackPressed = { data -> loyaltyInternalNavigation(data, null) },
                        updatePointsCalculatorDetails = updatePointsCalculatorDetails,
                        updatePointResponseDetails = updatePointResponseDetails,
                        showLoadingInLoyalty = showLoadingInLoyalty,
                        forwardNavigation = { data -> loyaltyInternalNavigation(data, null) },
                        getPoints = getPoints,
                        getTierLevels = getTierLevels,
                        clearPointsCalculatorDetails = clearPointsCalculatorDetails,
                        updateErrorResponse = { updateErrorResponse(it.orEmpty()) },
                        updateToastMessage = { updateToastMessage(it.orEmpty()) },
                    )
                }

                // Result page of the points calculator.
                LoyaltyRoute.POINTS_CALCULATOR_DETAILS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }
                    // Back calls voucherListDelete before navigating, and forward calls
                    // updateSauaFromPoint before navigating, so each state change is requested
                    // before the route changes. Web links use the header "STAR ALLIANCE PARTNERS".
                    PointsCalculatorDetailScreen(
                        uiLoyaltyState = uiState,
                        onBackPressed = { route ->
                            voucherListDelete()
                            loyaltyInternalNavigation(route, null)
                        },
                        checkAndUpdateNetworkStatus = checkAndUpdateNetworkStatus,
                        forwardNavigation = { data ->
                            updateSauaFromPoint()
                            loyaltyInternalNavigation(data, null)
                        },
                        updatePointsCalculatorDetails = updatePointsCalculatorDetails,
                        onWebViewLoad = { route, url ->
                            updateLoyaltyWebHeader("STAR ALLIANCE PARTNERS")
                            loyaltyExternalNav(route, url)
                        },
                        onUpdateCalculatorSelectedIndex = onUpdateCalculatorSelectedIndex,
                    )
                }

                // Profile menu. No base UI effect runs here, and both exits set
                // bottomNavigationVisibility to true before navigating.
                LoyaltyRoute.PROFILE_MENU -> {
                    // Forward navigation goes through onProfileClicked, while back uses
                    // loyaltyInternalNavigation. Minor enrolment leaves the loyalty routes through
                    // navController.
                    ProfileMenuScreen(
                        loyaltyInternalNavigation = { route ->
                            updateBaseUIState(
                                baseUIState.copy(
                                    bottomNavigationVisibility = true,
                                ),
                            )
                            onProfileClicked(route)
                        },
                        uiState = uiState,
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        onBackClick = { route ->
                            updateBaseUIState(
                                baseUIState.copy(
                                    bottomNavigationVisibility = true,
                                ),
                            )
                            loyaltyInternalNavigation(route, null)
                        },
                        openMinorEnrollmentScreen = {
                            navController.navigateToMinorEnrollment()
                        },
                    )
                }

                // Personal details editor, shown with the toolbar hidden.
                LoyaltyRoute.PERSONAL_DETAILS -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }

                    // Back hides bottom navigation before calling onProfileClicked. Because
                    // bottomNavigationVisibility is a key of the effect above, that change
                    // relaunches the effect while this branch is still composed, writing the
                    // toolbar and status bar values again. Update contact goes to
                    // UPDATE_EMAIL_MOBILE with no data.
                    PersonalDetailsScreen(
                        onBackClick = { route ->
                            updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
                            onProfileClicked(route)
                        },
                        uiState = uiState,
                        onStateClick = { onStateClick(it) },
                        onDismissAlert = onDismissAlert,
                        events = events,
                        onOtherStateClick = { onOtherStateClick(it) },
                        onCorporateStateClick = { onCorporateStateClick(it) },
                        externalWebViewNavigation = { data -> loyaltyExternalNav(LoyaltyRouteExternal.WEB_VIEW, data) },
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        checkUpdatePrimaryContactEligibility = checkUpdatePrimaryContactEligibility,
                        updatePrimaryContactUiState = updatePrimaryContactUiState,
                        navigateToUpdateContact = { loyaltyInternalNavigation(LoyaltyRoute.UPDATE_EMAIL_MOBILE, null) },
                        updateDialogForUnsavedChanges = updateDialogForUnsavedChanges,
                        getMembershipDetailsFromServer = { getMembershipDetailsFromServer() },
                        clearOtpApiStatus = clearOtpApiStatus,
                    )
                }

                // Preferences editor, shown with the toolbar hidden.
                LoyaltyRoute.PREFERENCES -> {
                    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                toolbarVisibility = false,
                                statusBarColor = AiTransparent, // setting base app color to system bars
                            ),
                        )
                    }

                    // Back hides bottom navigation first. When the screen gives a null route only
                    // that flag changes and no navigation happens.
                    PreferencesScreen(
                        onBackClick = { route ->
                            updateBaseUIState(
                                baseUIState.copy(
                                    bottomNavigationVisibility = false,
                                ),
                            )
                            route?.let { onProfileClicked(it) }
                        },
                        uiState = uiState,
                        onDismissAlert = onDismissAlert,
                        events = events,
                        getMembershipDetailsFromServer = { getMembershipDetailsFromServer() },
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                    )
                }

                else -> {}
            }
        }
    }
}

// Suspending helper that resets a scroll state to its start position.
suspend fun ScrollState.resetScrollState() {
    // ScrollState clamps a scroll to its range, so scrolling by minus maxValue lands on 0 from any
    // position: with maxValue 800 and value 300 the delta is -800 and the position stops at 0. A
    // maxValue of 0 gives a delta of 0 and no movement.
    scrollBy((0 - maxValue).toFloat())
}
