/*
 * Builds the loyalty section's top-level composable, linking two Hilt view models to the large
 * LoyaltyScreen surface and turning screen events into view-model calls or app navigation. State
 * comes in from LandingScreenViewModel and ClaimUkPointsViewModel flows and goes down into
 * LoyaltyScreen; user actions come back up through method references and lambdas. Two lambdas
 * carry most of the logic: one handles external routes such as back, web view and billing, and the
 * other dispatches internal LoyaltyRoute values, often loading data before setting the route. Side
 * effects handle status bar styling, post-login API calls, deep-link entry and a minor-to-adult
 * check on resume.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.authentication.core.models.SignInFailureType
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderRequest
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.ClaimUkPointsViewModel
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.navigation.navigateToFamilyPool
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation.navigateToUpdateEmail
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation.navigateToUpdatePhone
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.navigateToVoucherTypeScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.navigation.navigateToWebView
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import app.ui.bottomsheet.showDismissButton
import app.ui2.AlertDialog
import components.BoxLoader
import kotlinx.coroutines.flow.asStateFlow

/**
 * Collects the loyalty view-model state and hands it, along with many view-model actions, to
 * LoyaltyScreen. It also reacts to login changes, deep-link entry and lifecycle resume, and shows
 * sign-in failure and minor-to-adult dialogs above the screen. The base UI callbacks let the
 * loyalty screens change shared app chrome such as the status bar and bottom navigation.
 */
@Composable
fun LoyaltyUIInteractor(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    navController: NavHostController,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    isFromDeepLink: Boolean = false,
    deepLinkData: String? = null,
    loginState: LoginState,
    updateStatusBarColor: ((Boolean) -> Unit)? = null
) {

    /////////////////////////////////////ViewModel////////////////////////////////////////////////
    val landingScreenViewModel: LandingScreenViewModel = hiltViewModel()
    // Captured so the sign-in and logout calls below, and the web-view title lookup in the failure
    // dialog, can use a Context outside composition.
    val context = LocalContext.current

    /////////////////////////////////////Flows////////////////////////////////////////////////////
    val uiState by landingScreenViewModel.uiState.collectAsStateWithLifecycle()

    // A second view model that owns the UK claim flows; its two states are passed into
    // LoyaltyScreen, and its methods back the claim callbacks near the end of the argument list.
    val uiStateClaimUkPointViewModel: ClaimUkPointsViewModel = hiltViewModel()
    val retroClaimUkPointUiState by uiStateClaimUkPointViewModel.retroClaimUkPointUiState.collectAsStateWithLifecycle()
    val accrualClaimPointUiState by uiStateClaimUkPointViewModel.accrualClaimPointUiState.collectAsStateWithLifecycle()

    // Read here as well as passed down, because the UPDATE_EMAIL_MOBILE branch decides between
    // email and phone navigation from this state.
    val updatePrimaryContactUiState by landingScreenViewModel.updatePrimaryContactUiState.collectAsStateWithLifecycle()
    val googleWalletEnabled by landingScreenViewModel.googleWalletEnabled.collectAsStateWithLifecycle()

    ///////////////////////////////////Other states///////////////////////////////////////////////
    var signInFailureType by remember { mutableStateOf<SignInFailureType?>(null) }

    // A non-null value keeps a failure dialog in the composition; both buttons reset it to null,
    // which removes the dialog on the next recomposition. The sign-in callbacks in the LOYALTY
    // branch are the only places that set it.
    signInFailureType?.let { failureType ->
        if (failureType == SignInFailureType.MinorNotLinked) {
            // MinorNotLinked skips the AlertDialog and uses showDismissButton, whose callback
            // still resets the failure so the prompt does not come back.
            showDismissButton { signInFailureType = null }
        } else {
            // The dismiss button text is null when the failure type has no left button resource.
            // Confirm opens a web view only if the type has a navigationUrl, reusing the right
            // button label as the page title.
            AlertDialog(
                title = stringResource(failureType.titleResId),
                message = stringResource(failureType.messageResId),
                confirmButtonText = stringResource(failureType.rightButtonResId),
                dismissButtonText = failureType.leftButtonResId?.let { stringResource(it) },
                onDismissClick = {
                    signInFailureType = null
                },
                onConfirmClick = {
                    signInFailureType = null
                    failureType.navigationUrl?.let { url ->
                        navController.navigateToWebView(
                            url,
                            context.getString(failureType.rightButtonResId)
                        )
                    }
                }
            )
        }
    }

    /////////////////////////////////////Side Effects//////////////////////////////////////////////
    LaunchedEffect(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility) {
        // The effect runs on first composition and again whenever either key changes. When the
        // route is LOYALTY_HOME, it forces a light-appearance, transparent status bar. After that
        // write, statusBarColor already equals aiTransparent, so a rerun would write the same
        // values.
        when {
            uiState.route == LoyaltyRoute.LOYALTY_HOME -> {
                setBaseUIState(
                    baseUIState.copy(
                        isAppearanceLightStatusBars = true,
                        statusBarColor = aiTransparent
                    )
                )
            }
        }
    }

    // Keyed on the login flag, so it runs once on entry and again on each login or logout change;
    // it does nothing while logged out.
    LaunchedEffect(loginState.isLoggedIn) {

        if (loginState.isLoggedIn) {
            // Starts the view model's logged-in data loads before the route decision below.
            landingScreenViewModel.initApiCalls()

            // The reset to LOYALTY_HOME is skipped for a login begun from "Partners Book Now" and
            // for the three detail routes, so the user stays there after signing in. For example,
            // a login while on PROFILE_MENU leaves the route unchanged, but a login from any other
            // route with another loginActionFrom goes home.
            if (uiState.loginActionFrom != "Partners Book Now" && uiState.route != LoyaltyRoute.WHATS_NEW_DETAILS && uiState.route != LoyaltyRoute.PROFILE_MENU && uiState.route != LoyaltyRoute.PERSONAL_DETAILS)
                landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.LOYALTY_HOME, null)
        }
    }

    //Loader
    if (uiState.isLoading) {
        // The dismiss callback is empty, so nothing here reacts to a dismiss request; the loader
        // is removed only when isLoading turns false.
        BoxLoader(
            isLoaderVisible = true,
            onDismissRequest = {})
    }

    // Handles deep link partners navigation when no deep link data is given
    LaunchedEffect(isFromDeepLink) {
        // Fires only on a deep-link entry with no payload; when deepLinkData is non-null, this
        // effect changes nothing.
        if (isFromDeepLink && deepLinkData == null)
            landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.PARTNERS, null)
    }

    // show alert for minor to adult
    if (uiState.showMinorToAdultInfoMessageFlag) {
        // onCancelClick is wired to the popup's Log out button and onOkClick to its Cancel button.
        // Log out logs out and clears the ticket number; Cancel only lowers the flag.
        ShowMinorToAdultPopup(onCancelClick = {
            landingScreenViewModel.logoutAndSetRoute()
            landingScreenViewModel.clearTicketNumber()
        }, onOkClick = {
            landingScreenViewModel.updateMinorToAdultInfoMessageFlag(false)
        })
    }

    // Each ON_RESUME, for example when returning from another activity, re-applies the status bar
    // style and may recheck the minor-to-adult condition.
    AIUtils.GetComposableLifeCycleEvents { _, life ->
        if (life == Lifecycle.Event.ON_RESUME) {
            // Asks the host for a light status bar only when the current base state is not already
            // light, and only if a callback was supplied.
            if (!baseUIState.isAppearanceLightStatusBars)
                updateStatusBarColor?.let { it(true) }

            // Skipped while an external web view is the active external route, so returning from
            // that web view does not trigger the check.
            if (loginState.isLoggedIn &&
                uiState.externalRoute != LoyaltyRouteExternal.WEB_VIEW
            ) {
                landingScreenViewModel.checkIfMinorToAdult()
            }
        }
    }

    // Streams
    val myActivitiesStream = landingScreenViewModel.myActivitiesStream
    val myClaimHistoryStream = landingScreenViewModel.myClaimHistoryStream

    // A plain Boolean snapshot of the login state for this composition, passed to LoyaltyScreen as
    // a parameter.
    val isLoggedInUser = loginState.isLoggedIn

    /////////////////////////////////////Root Surface////////////////////////////////////////////////
    LoyaltyScreen(
        baseUIState,
        updateBaseUIState,
        setBaseUIState,
        uiState,
        navController,
        baseUIComponentsVisibility,
        myActivitiesStream,
        landingScreenViewModel::getRecentActivities,
        {
            // Generic route switch from the screen; it always clears the route data by passing
            // null.
            landingScreenViewModel.setSelectedRouteAndData(it, null)
        },
        myClaimHistoryStream,
        landingScreenViewModel::getMyClaimHistory,
        landingScreenViewModel::updateSauaInfo,
        landingScreenViewModel::updatePointsCalculatorDetails,
        landingScreenViewModel::clearPointResponseDetails,
        landingScreenViewModel::clearPointsCalculatorDetails,
        landingScreenViewModel::updateErrorResponse,
        landingScreenViewModel::initUpdateInfo,
        landingScreenViewModel::insertPInfo,
        landingScreenViewModel::updatePInfo,
        landingScreenViewModel::deletePInfo,
        landingScreenViewModel::getHyphenSeparatedFormatOf,
        landingScreenViewModel::getUpgradeClassName,
        landingScreenViewModel::updateBookingButton,
        landingScreenViewModel::getRequiredPointsToUpgrade,
        landingScreenViewModel::createEligibilityRequestModel,
        landingScreenViewModel::createBookingRequestModel,
        landingScreenViewModel::checkEligibility,
        landingScreenViewModel::upgradeBookingClass,
        landingScreenViewModel::clearSauaData,
        landingScreenViewModel::getActiveVoucher,
        landingScreenViewModel::updateBottomSheetDate,
        landingScreenViewModel::getState,
        { loyaltyRouteExternal, data ->
            when (loyaltyRouteExternal) {
                // The cases are checked in order. A payment web view wins first and returns to
                // BUY_POINTS with cleared purchase data. Failing that, a pending adultToMinorToken
                // raises the minor-to-adult popup instead of leaving. Otherwise, the external
                // route is cleared and the current internal route and data are set again.
                LoyaltyRouteExternal.BACK_ROUTE -> {
                    if (uiState.paymentWeb) {
                        landingScreenViewModel.clearExternalRouteAndData()
                        landingScreenViewModel.clearAllPurchaseData()
                        landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.BUY_POINTS, null)
                    } else if (uiState.adultToMinorToken != null) {
                        // The external route is not cleared here; the popup's buttons decide what
                        // happens next.
                        landingScreenViewModel.updateMinorToAdultInfoMessageFlag(true)
                    } else {
                        landingScreenViewModel.clearExternalRouteAndData()
                        landingScreenViewModel.setSelectedRouteAndData(uiState.route, uiState.data)
                    }
                }

                LoyaltyRouteExternal.WEB_VIEW -> {
                    // Clears the previous web route before checking the payload, so a non-String
                    // or null payload still clears it without opening anything.
                    landingScreenViewModel.clearWebRoute()
                    data?.let {
                        if (it is String)
                            // The URL becomes the first element of the pair, and the second stays
                            // null.
                            landingScreenViewModel.setSelectedExternalRouteAndDate(
                                loyaltyRouteExternal,
                                Pair(it, null)
                            )
                    }
                }

                LoyaltyRouteExternal.BILLING -> {
                    // Nothing is opened when webviewLoadHtml returns null; otherwise the returned
                    // value is routed as a BILLING external route.
                    landingScreenViewModel.webviewLoadHtml()?.let {
                        landingScreenViewModel.setSelectedExternalRouteAndDate(
                            loyaltyRouteExternal,
                            Pair(it, null)
                        )
                    }
                }

                else -> {}
            }
        },
        landingScreenViewModel::landingScreenApiCalls,
        landingScreenViewModel::initApiCalls,
        {
            // Starts loading claim history before switching to the CLAIM_HISTORY route.
            landingScreenViewModel.getMyClaimHistory()
            landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.CLAIM_HISTORY, null)
        },
        { route, data ->
            when (route) {
                // The login error is cleared on every entry to this route. Only a String payload
                // is matched against the exact action keys below; an unmatched String, or any
                // non-String payload, simply shows LOYALTY.
                LoyaltyRoute.LOYALTY -> {
                    landingScreenViewModel.clearLoginErrorValue()
                    if (data is String) {
                        // Passes an empty string to updateLoginActionFrom before any sign-in
                        // action, so an earlier value such as "Partners Book Now" does not affect
                        // the login effect above.
                        landingScreenViewModel.updateLoginActionFrom("")
                        when (data) {
                            "sign_in_with_email" -> landingScreenViewModel.webSignIn(context, true) {
                                // A failure reported by the web sign-in is stored in
                                // signInFailureType, which brings up the dialog near the top of
                                // this function.
                                signInFailureType = it
                            }

                            "sign_in_with_phone" -> landingScreenViewModel.webSignIn(context, false) {
                                signInFailureType = it
                            }

                            "log_out" -> landingScreenViewModel.webLogoutAndLoyaltyNavigation(context)

                            "sign_up" -> navController.navigate("sign_up_route", null)

                            else -> landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.LOYALTY, null)
                        }
                    } else {
                        landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.LOYALTY, null)
                    }
                }

                // Purchase navigation and calculator details are reset every time home is
                // requested. A String payload only matters when it is "Partners Back Press", which
                // chooses the route by login status. Any other String does nothing more, and a
                // non-String payload sets LOYALTY_HOME directly.
                LoyaltyRoute.LOYALTY_HOME -> {
                    landingScreenViewModel.updateBuyPointsNav(false)
                    landingScreenViewModel.clearPointsCalculatorDetails()
                    if (data is String) {
                        if (data == "Partners Back Press") {
                            landingScreenViewModel.setRouteBasedOnLoginStatus(loginState.isLoggedIn)
                        }
                    } else {
                        landingScreenViewModel.setSelectedRouteAndData(route, null)
                    }
                }

                // Ignored unless the payload is a Map. Keys are read with toString, so a missing
                // "Partners Code" or "Image Url" is sent as the text "null".
                LoyaltyRoute.PARTNERS_DETAILS -> {
                    if (data is Map<*, *>) {
                        landingScreenViewModel.setSelectedRouteAndData(route, data)
                        // The route and map are set first, then details for that partner are
                        // requested.
                        landingScreenViewModel.getPartnersDetails(
                            data["Partners Code"].toString(),
                            data["Image Url"].toString()
                        )
                    }
                }

                // The map is stored before the two detail fetches, and the route is set last; a
                // non-Map payload is ignored.
                LoyaltyRoute.TIER_BENEFITS -> {
                    if (data is Map<*, *>) {
                        landingScreenViewModel.updateTierHashMap(data as Map<String, String>)
                        landingScreenViewModel.getTierBenefitsDetails()
                        landingScreenViewModel.getMyTierDetails()
                        landingScreenViewModel.setSelectedRouteAndData(route, data)
                    }
                }

                // Refreshes the balance and requests recent activities with the argument 3 before
                // showing the screen.
                LoyaltyRoute.MY_ACTIVITIES -> {
                    landingScreenViewModel.getBalance()
                    landingScreenViewModel.updateBalance()
                    landingScreenViewModel.getRecentActivities(3)
                    landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.MY_ACTIVITIES, null)
                }

                LoyaltyRoute.PARTNERS -> {
                    landingScreenViewModel.setSelectedRouteAndData(route, data)
                }

                // A ClaimSubmitRequest payload submits the claim. Any other payload loads the
                // airline list from the local database and from the server before opening the
                // form. Both paths set the route with null data.
                LoyaltyRoute.CLAIM_POINTS -> {
                    if (data is ClaimSubmitRequest) {
                        landingScreenViewModel.submitClaimPoints(data)
                        landingScreenViewModel.setSelectedRouteAndData(route, null)
                    } else {
                        landingScreenViewModel.getAirlineListFromDB()
                        landingScreenViewModel.updateAirlineListFromServer()
                        landingScreenViewModel.setSelectedRouteAndData(route, null)
                    }
                }

                LoyaltyRoute.CLAIM_HISTORY -> {
                    landingScreenViewModel.getMyClaimHistory()
                    landingScreenViewModel.setSelectedRouteAndData(route, null)
                }

                LoyaltyRoute.BOOK_FLIGHT_FROM_POINTS -> {
                    // The selected airport code travels through the shared base UI state, so it is
                    // written before navigating to the "Book Flight" destination.
                    setBaseUIState(
                        baseUIState.copy(
                            data = landingScreenViewModel.pointSelectedToAirportCode()
                        )
                    )
                    navController.navigate("Book Flight")
                }

                LoyaltyRoute.BOOK_FLIGHT -> {
                    navController.navigate("Book Flight")
                }

                LoyaltyRoute.PROFILE -> {
                    landingScreenViewModel.setSelectedRouteAndData(route, null)
                }

                LoyaltyRoute.SEAT_UPGRADE -> {
                    // Resets the selected index to 0 so the upgrade screen always opens on its
                    // first entry.
                    landingScreenViewModel.updatedSelectedIndex(0)
                    landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.SEAT_UPGRADE, null)
                }

                LoyaltyRoute.SEAT_ZERO_POINTS -> {
                    landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.SEAT_ZERO_POINTS, null)
                }

                // Only a String payload is used as the URL; any other payload does nothing.
                LoyaltyRoute.EXTERNAL_WEBVIEW -> {
                    if (data is String)
                        landingScreenViewModel.openExternalWebView(url = data)
                }

                LoyaltyRoute.BUY_POINTS -> {
                    // Purchase data and payment status are cleared before the route is set. The
                    // order is created only when the payload is a CreateOrderRequest, so plain
                    // navigation just opens a cleared screen.
                    landingScreenViewModel.clearAllPurchaseData()
                    landingScreenViewModel.clearPaymentStatus()
                    landingScreenViewModel.setSelectedRouteAndData(route, null)
                    if (data is CreateOrderRequest)
                        landingScreenViewModel.createOrder(data)
                }

                LoyaltyRoute.BUY_POINTS_SUCCESS -> {
                    landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.BUY_POINTS_SUCCESS, null)
                }

                LoyaltyRoute.WHATS_NEW_DETAILS -> {
                    landingScreenViewModel.setSelectedRouteAndData(route, data)
                }

                // Ignored unless the payload is a String.
                LoyaltyRoute.VIDEOPLAYER -> {
                    if (data is String) {
                        landingScreenViewModel.setSelectedRouteAndData(route, data)
                    }
                }

                LoyaltyRoute.VOUCHERS -> {
                    // Hands the voucher screen a map with a read-only view of the voucher count
                    // flow, or null when there is none, plus the first membership, before leaving
                    // the loyalty surface.
                    updateBaseUIState(
                        baseUIState.copy(
                            data = mapOf(
                                "voucher_count" to uiState.voucherCount?.asStateFlow(),
                                "membership_details" to uiState.membershipDetails.firstOrNull()
                            )
                        )
                    )
                    navController.navigateToVoucherTypeScreen()
                }

                LoyaltyRoute.TIER_COMPARISON -> {
                    landingScreenViewModel.convertTierAtAirportToTierCompList()
                    landingScreenViewModel.convertTierBenefitsToTierCompList()
                    landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.TIER_COMPARISON, null)
                }

                LoyaltyRoute.FAMILY_POOL -> {
                    // With no membership, or one without an id, nothing happens. Reward points
                    // fall back to "" when the first membership has no first award amount.
                    val membershipId = uiState.membershipDetails.firstOrNull()?.membershipId
                    membershipId?.let {
                        val loyaltyAmount =
                            uiState.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount
                        navController.navigateToFamilyPool(
                            membershipId = membershipId,
                            rewardPoints = loyaltyAmount ?: ""
                        )
                    }
                }

                LoyaltyRoute.UPDATE_EMAIL_MOBILE -> {
                    val isForEmail = updatePrimaryContactUiState.isForEmail
                    // With isForEmail still null, no navigation happens, but the state is cleared
                    // anyway below.
                    if (isForEmail != null) {
                        if (isForEmail) {
                            navController.navigateToUpdateEmail(
                                updatePrimaryContactUiState.emailId ?: ""
                            )
                        } else {
                            navController.navigateToUpdatePhone(
                                updatePrimaryContactUiState.countryCode ?: "",
                                updatePrimaryContactUiState.phoneNumber ?: ""
                            )
                        }
                    }
                    // Runs on every path through this branch, so the stored contact details are
                    // consumed once, whether or not navigation happened.
                    landingScreenViewModel.clearUpdatePrimaryContactUiState()
                }

                // An empty branch, so NOMINEE does not fall through to the generic route switch
                // below.
                LoyaltyRoute.NOMINEE -> {
                }

                else -> {
                    // Any other route is forwarded with its payload unchanged.
                    landingScreenViewModel.setSelectedRouteAndData(route, data)
                }
            }
        },
        landingScreenViewModel::checkAndUpdateNetworkStatus,
        landingScreenViewModel::dismissAlert,
        landingScreenViewModel::onTriggerEvent,
        { landingScreenViewModel.updateMyMembershipDetailsFromServer(false) },
        landingScreenViewModel::getStateOtherContact,
        landingScreenViewModel::getStateCorporate,
        {
            // A second plain route switch for the screen, again always with null data.
            landingScreenViewModel.setSelectedRouteAndData(it, null)
        },
        isFromDeepLink,
        landingScreenViewModel::showLoyaltyLoading,
        {
            // The logout callback needs the Context captured above, so it is wrapped in a lambda
            // rather than passed as a method reference.
            landingScreenViewModel.webLogoutAndLoyaltyNavigation(context)
        },
        landingScreenViewModel::updateNavigatedFrom,
        landingScreenViewModel::updateSelectedWhatsNewItem,
        landingScreenViewModel::updatedSelectedIndex,
        landingScreenViewModel::updatedBuyPoints,
        landingScreenViewModel::getPoints,
        landingScreenViewModel::getTierLevels,
        landingScreenViewModel::createOrder,
        landingScreenViewModel::initiatePayment,
        landingScreenViewModel::createPdf,
        landingScreenViewModel::getPaymentStatus,
        landingScreenViewModel::clearVoucherList,
        landingScreenViewModel::updateSAUADetailsFromPointCalculator,
        landingScreenViewModel::updateRouteDetail,
        landingScreenViewModel::updateToastMessage,
        landingScreenViewModel::updateLoyaltyWebHeader,
        isLoggedInUser,
        landingScreenViewModel::updateBuyPointsNav,
        landingScreenViewModel::updatePartnerSelectedIndex,
        landingScreenViewModel::updateCalculatorSelectedIndex,
        landingScreenViewModel::updateMyTierDetailsFromServer,
        retroClaimUkPointUiState,
        accrualClaimPointUiState,
        { ticketNumber ->
            uiStateClaimUkPointViewModel.retrieveUKClaimDetails(
                ticketNumber = ticketNumber,
                createdDate = uiState.membershipDetails.firstOrNull()?.enrolmentDate ?: ""
            ) {
                // The createdDate argument is filled from the first membership's enrolmentDate, or
                // "" when there is none. Once the flights are in, the claim details show.
                landingScreenViewModel.setSelectedRouteAndData(LoyaltyRoute.CLAIM_POINTS_DETAILS, null)
            }
        },
        uiStateClaimUkPointViewModel::updateRetrieveErrorState,
        { uiStateClaimUkPointViewModel.updateErrorState() },
        uiStateClaimUkPointViewModel::updateSelectedSector,
        uiStateClaimUkPointViewModel::updateAccrualOnSuccessToFalse,
        { ticketNumber, updateToken, selectedSectorData ->
            uiStateClaimUkPointViewModel.getClaimPointsAccrual(
                ticketNumber = ticketNumber,
                token = updateToken,
                tier = uiState.membershipDetails.firstOrNull()?.mainTier?.level ?: "",
                selectedSector = selectedSectorData
            )
        },
        {},
        landingScreenViewModel::getApplePartnerMembershipId,
        landingScreenViewModel::updateOtpErrorMessage,
        landingScreenViewModel::clearLoginErrorValue,
        { landingScreenViewModel.checkUpdatePrimaryContactEligibility(it, false) },
        updatePrimaryContactUiState,
        landingScreenViewModel::updateDialogForUnsavedChanges,
        landingScreenViewModel::clearOtpApiStatus,
        landingScreenViewModel::showRedemptionBlocked,
        landingScreenViewModel::logoutAndSetRoute,
        landingScreenViewModel::showOrHideVoucherDownAlert,
        googleWalletEnabled,
        landingScreenViewModel::getGoogleWalletApiResponse,
        landingScreenViewModel::upgradeProcessIsInProgress,
        landingScreenViewModel::calculatePointsTobeNeeded,
        landingScreenViewModel::triggerAEMAnalytics,
    )


}


/**
 * Draws the minor-to-adult alert using the string resources below. The Log out label goes on the
 * dismiss button, which runs onCancelClick, and the Cancel label goes on the confirm button, which
 * runs onOkClick.
 */
@Composable
fun ShowMinorToAdultPopup(
    onCancelClick: () -> Unit,
    onOkClick: () -> Unit,
) {
    // onCancelClick is passed straight through as the dismiss handler, while onOkClick is wrapped
    // in a lambda for confirm; both run on a single tap.
    AlertDialog(
        title = stringResource(id = R.string.delete_account),
        message = stringResource(id = R.string.retriving_sua_msg),
        dismissButtonText = stringResource(id = R.string.log_out),
        confirmButtonText = stringResource(id = R.string.cancel),
        onDismissClick = onCancelClick,
        onConfirmClick = {
            onOkClick()
        }
    )
}
