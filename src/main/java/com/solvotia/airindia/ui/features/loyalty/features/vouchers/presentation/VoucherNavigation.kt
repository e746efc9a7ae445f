/*
 * Registers the loyalty voucher flow as a nested navigation graph and adds NavController shortcuts
 * into its routes. Every destination sits inside the "Loyalty/vouchers_root" graph. Most of them
 * resolve VoucherSharedViewModel from that graph's back stack entry, so the type, cabin list,
 * details, PNR entry, confirm, scanner, error, OTP, result and web view screens all read one claim
 * state while the graph stays on the back stack. Screen callbacks are action objects built from
 * the NavController, the shared view model and the caller's BaseUIState lambdas. Their parameter
 * names lead from the cabin list to details, then PNR entry or scanner, then passenger confirm,
 * OTP, and a result screen that receives its outcome as query arguments.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.CabinResultScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.CabinUpgradeErrorScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.CabinUpgradeUseVoucher
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.CabinVoucherConfirmScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.CabinVoucherDetailsScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.CabinVoucherOtpScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.TravelVoucherListScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherListViewModel
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherWebViewScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype.VoucherViewAllFAQScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype.VoucherTypeScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiBlack
import components.FullScreenLoader
import components.InfoDialog
import app.scanner.ScanningInteractor
import app.syrirex.components.AEyeLogo

/**
 * Plain navigate with no options, so each call pushes a new type-screen entry even if one is
 * already on the back stack.
 */
fun NavController.navigateToVoucherTypeScreen(){
    this.navigate("Loyalty/vouchers_type")
}

/**
 * The route has no "Loyalty/" prefix and must match the FAQ destination's route string exactly, or
 * navigate throws for an unknown route.
 */
fun NavController.navigateToViewAllFaqScreen(){
    this.navigate("view_all_faq_screen")
}

fun NavController.navigateToTravelVoucherList(){
    this.navigate("Loyalty/travel_voucher_screen")
}

fun NavController.navigateToCabinVoucherList(){
    this.navigate("Loyalty/cabin_voucher_screen")
}

/**
 * Unlike navigateToCabinVoucherList, this first pops the existing cabin list entry and everything
 * above it, then pushes a fresh one. Returning from the walkthrough or later screens therefore
 * leaves a single list entry. If no list entry is on the back stack, nothing is popped and the
 * list is simply pushed.
 */
fun NavController.navigateToCabinVoucherListScreen(){
    this.navigate("Loyalty/cabin_voucher_screen"){
        popUpTo("Loyalty/cabin_voucher_screen") { inclusive = true }
    }
}
fun NavController.navigateToCabinVoucherOtpScreen(){
    this.navigate("Loyalty/cabin_voucher_otp_screen")
}

/**
 * The arguments are interpolated as-is into the query template declared by the result destination,
 * and the names must stay in step with it. For example, isSuccess=true and voucherCode="ABC1" with
 * the default date give
 * "Loyalty/cabin_voucher_result_screen?is_success=true&voucherUseDate=&voucherCode=ABC1".
 */
fun NavController.navigateToCabinVoucherSuccessScreen(isSuccess:Boolean,voucherUseDate:String = "",voucherCode: String = ""){
    this.navigate("Loyalty/cabin_voucher_result_screen?is_success=$isSuccess&voucherUseDate=$voucherUseDate&voucherCode=$voucherCode"
    )
}

/**
 * Also unprefixed, and it must match the web view destination's route.
 */
fun NavController.navigateToVoucherWebViewScreen(){
    this.navigate("voucher_web_view_screen")
}

/**
 * baseUIState is the value passed in when the graph is built, and each destination copies from it.
 * Most screens change it through updateBaseUIState, while the scanner, ScanningInteractor and
 * walkthrough use setBaseUIState.
 */
fun NavGraphBuilder.voucherNavigation(
    navController: NavController,
    baseUIState: BaseUIState,
    updateBaseUIState:(BaseUIState) -> Unit,
    setBaseUIState:(BaseUIState) -> Unit
) {
    // The graph route is the key that child destinations look up with getBackStackEntry. Its entry
    // stays on the back stack while any voucher screen is shown, so it owns the shared view model.
    navigation(
        route = "Loyalty/vouchers_root",
        startDestination = "Loyalty/vouchers_type",
    ) {

        // This is the graph's start destination, so navigating to "Loyalty/vouchers_root" lands
        // here.
        composable(
            route = "Loyalty/vouchers_type",
        ){ backStackEntry->
            // The shared view model is scoped to the parent graph's entry when there is one
            val parentRoute = backStackEntry.destination.parent?.route
            // With no parent route, hiltViewModel() scopes the instance to this destination's own
            // entry, and it would not be shared with the other screens.
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                // The remember is keyed on backStackEntry, so the parent lookup runs once per
                // entry instead of on every recomposition. getBackStackEntry throws
                // IllegalArgumentException if the route is not on the back stack.
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            // collectAsStateWithLifecycle only collects while the entry is at least STARTED, so
            // updates made while another screen is on top are picked up on return.
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            val context = LocalContext.current

            // The effect is keyed on the current visibility value. If anything turns the bottom
            // bar back on while this screen is composed, the effect reruns and hides it again,
            // keeping every other field of the captured baseUIState.
            LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
            }
            // A Unit key runs this each time the destination enters composition, including after
            // popping back to it from a later voucher screen.
            LaunchedEffect(Unit) {
                initSharedViewModel(sharedViewModel, baseUIState)
            }
            // Every navigation callback is a separate action object built around the same
            // navController. The FAQ link action also gets the shared view model.
            VoucherTypeScreen(
                sharedViewmodel = sharedViewModel,
                uiState = claimByPnrUIState.value,
                onTravelVoucherClick = TravelVoucherListAction(navController),
                onCabinVoucherClick = CabinVoucherListAction(navController),
                onBackPress = PopBackStackAction(navController),
                onViewAllFaqClick = ViewAllFaqAction(navController),
                navigateToFaqLink = VoucherWebViewAction(sharedViewModel, navController),
            )
        }


        // The travel voucher list does not use the shared view model; its state lives only in its
        // own VoucherListViewModel.
        composable(
            route = "Loyalty/travel_voucher_screen"
        ){
            LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
            }
            // hiltViewModel() with no owner scopes this instance to the travel list entry, so it
            // survives while the entry is on the back stack and is cleared when the entry is
            // popped.
            val travelVoucherViewModel = hiltViewModel<VoucherListViewModel>()
            // On selection, the voucherId from the callback is matched against voucherNumber in
            // the loaded active vouchers. If the data is null or nothing matches, null is passed
            // as the selection, and the second callback argument is ignored. proceed and
            // navigateToBookFlight each get their own VoucherBookFlightSelectAction instance built
            // from the same arguments.
            TravelVoucherListScreen(
                onBackClicked = NavigateBackAction(navController),
                voucherType = VoucherListViewModel.VoucherType.TRAVEL,
                // A travel voucher is selected alone and, once redemption is allowed, taken to
                // Book Flight.
                onVoucherSelected = { voucherId, _ ->
                    travelVoucherViewModel.updateSelectedVoucher(
                        travelVoucherViewModel.uiState.value.activeVouchersUIData.data?.firstOrNull { it.voucherNumber == voucherId },
                        false
                    )
                    travelVoucherViewModel.proceed(VoucherBookFlightSelectAction(updateBaseUIState, baseUIState, navController))
                },
                onEarnPointsClicked = NoOpAction,
                viewModel = travelVoucherViewModel,
                navigateToBookFlight = VoucherBookFlightSelectAction(updateBaseUIState, baseUIState, navController),
            )
        }

        composable(
            route = "Loyalty/cabin_voucher_screen"
        ){ backStackEntry->
            LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
            }
            // This resolves the same graph-scoped shared instance as the type screen, which lets
            // the list see isVoucherClaimSuccess set later in the claim flow.
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            // This VoucherListViewModel is scoped to the cabin list entry and is a different
            // instance from the travel list's, even though it is the same class.
            val travelVoucherViewModel = hiltViewModel<VoucherListViewModel>()
            // After a claim the list opens on the used tab, and opening that tab clears the flag.
            TravelVoucherListScreen(
                onBackClicked = NavigateBackSecondAction(navController),
                voucherType = VoucherListViewModel.VoucherType.CABIN,
                onVoucherSelected = SelectVoucherAction(sharedViewModel, navController),
                onEarnPointsClicked = NavigateBackFromBaseStateAction(navController),
                viewModel = travelVoucherViewModel,
                initialPage = if (claimByPnrUIState.value.isVoucherClaimSuccess) 1 else 0,
                updatePagerState = ClearVoucherClaimStatusAction(sharedViewModel)
            )
        }

        // Unlike the list screens, this destination leaves bottom bar visibility alone.
        // baseUIState and updateBaseUIState are handed straight to the details screen.
        composable(
            route = "Loyalty/cabin_voucher_details_screen"
        ){ backStackEntry->
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            // The context is taken during composition so CabinVoucherPnrEntryAction can use it
            // when the details screen fires the callback.
            val context = LocalContext.current
            CabinVoucherDetailsScreen(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                onBackClick = BackFromVoucherDetailsAction(navController),
                sharedViewmodel = sharedViewModel,
                navigateToWebView = OpenVoucherWebViewAction(sharedViewModel, navController),
                showHowToUse = true,
                navigateToPNREntryScreen = CabinVoucherPnrEntryAction(context, navController)
            )
        }

        // The member name, membership id, selected voucher id and expiry are read from plain
        // shared view model properties at each recomposition, not from a collected flow. They only
        // refresh when something else triggers recomposition.
        composable(
            route = "Loyalty/claim_cabin_voucher_detail_screen"
        ){ backStackEntry->
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            val context = LocalContext.current

            // OpenCabinVoucherOtpAction receives the State object itself rather than its value, so
            // it can read the latest claim state when it is invoked instead of a value captured at
            // composition.
            CabinVoucherConfirmScreen(
                name = sharedViewModel.memberShipName,
                membershipId = sharedViewModel.memberShipId,
                voucherNumber = sharedViewModel.selectedVoucherId,
                validTill = sharedViewModel.selectedVoucherExpiryDate,
                baseUIState = baseUIState,
                pnrInfoResponse = claimByPnrUIState.value.pnrInfoResponseData,
                claimByPnrUiState = claimByPnrUIState.value,
                updateSelectedPassenger = SelectPassengerAction(sharedViewModel),
                updateBaseUIState = updateBaseUIState,
                confirmAndSentOTP = OpenCabinVoucherOtpAction(sharedViewModel, context, navController, claimByPnrUIState),
                onCancelClick = NavigateToCabinVoucherListAction(navController),
                onBackClick = BackFromPnrDetailAction(navController)
            )
        }

        composable(
            route = "Loyalty/cabin_voucher_pnr_entry_screen"
        ){backStackEntry->
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            val context = LocalContext.current
            // Plain remember, not rememberSaveable, so the loader and dialog reset to hidden
            // whenever this destination is recreated. The MutableState objects are handed to
            // VoucherClaimAction, which can toggle them, and the delegated vars below read and
            // write the same objects.
            val showLoaderState = remember { mutableStateOf(false) }
            val showDialogState = remember { mutableStateOf(false) }
            var showLoader by showLoaderState
            var showDialog by showDialogState
            // The loader is shown only while the PNR claim reports loading through its handler.
            if (showLoader) {
                FullScreenLoader(
                    isLoading = true,
                    onDismiss = {}
                )
            }
            // If the claim state has no errorMessage, the generic retry text is shown. Both
            // dismissal paths just hide the dialog and leave the claim state unchanged.
            if (showDialog){
                InfoDialog(
                    title = stringResource(R.string.use_voucher),
                    message = claimByPnrUIState.value.errorMessage ?: stringResource(R.string.add_pnr_retry_message),
                    buttonText = stringResource(R.string.got_it),
                    onDismiss = { showDialog = false },
                    onButtonClick = { showDialog = false}
                )
            }

            // This repeats the lookup against the same parent entry. With a non-null parent route,
            // hiltViewModel returns the instance already in that entry's store, so
            // pnrSharedViewModel and sharedViewModel are the same object.
            val pnrParentRoute = backStackEntry.destination.parent?.route
            val pnrSharedViewModel: VoucherSharedViewModel = if (pnrParentRoute == null) {
                hiltViewModel()
            } else {
                val pnrParentEntry = remember(backStackEntry) { navController.getBackStackEntry(pnrParentRoute) }
                hiltViewModel(pnrParentEntry)
            }

            // The PNR and last-name callbacks write into the shared view model. The claim action
            // gets the loader and dialog states to drive the overlays composed above.
            CabinUpgradeUseVoucher(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                onBackClick = NavigateBackAction(navController),
                onCancelClick = NavigateToVoucherListAction(navController),
                sharedViewmodel = pnrSharedViewModel,
                navigateToWebView = OpenVoucherWebViewAction(sharedViewModel, navController),
                uiState = claimByPnrUIState.value,
                updatePnrState = SetPnrStateAction(sharedViewModel),
                updateLastNameState = SetLastNameStateAction(sharedViewModel),
                navigateToPNREntryScreen = VoucherClaimAction(
                    sharedViewModel, claimByPnrUIState, context, navController, showLoaderState, showDialogState
                ),
                aEyeScannerClick = OpenAEyeScannerAction(context, navController)
            )
        }

        // The error screen reads the failure details from the shared claim state that the PNR
        // entry or scanner claim left behind.
        composable(
            route = "Loyalty/claim_cabin_voucher_error_screen"
        ){backStackEntry->
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            // Retry only pops this error entry, returning to whichever screen pushed it. Cancel
            // and the list action go to the voucher lists through separate actions.
            CabinUpgradeErrorScreen(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                onBackClick = BackFromErrorAction(navController),
                onCancelClick = NavigateToVoucherListAction(navController),
                uiState = claimByPnrUIState.value,
                sharedViewmodel = sharedViewModel,
                navigateToPNREntryScreen = PopBackStackAction(navController),
                navigateToVoucherListScreen = NavigateToCabinVoucherListAction(navController)
            )

        }

        // The scanner mirrors the PNR entry screen: it has its own local loader and dialog states,
        // reads the message from the shared claim state, and gives the states to the route
        // handler.
        composable(
            route = "Loyalty/cabin_voucher_a_eye_scanner"
        ){backStackEntry->
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()

            val showLoaderState = remember { mutableStateOf(false) }
            val showDialogState = remember { mutableStateOf(false) }
            var showLoader by showLoaderState
            var showDialog by showDialogState
            if (showLoader) {
                FullScreenLoader(
                    isLoading = true,
                    onDismiss = {}
                )
            }
            val context = LocalContext.current
            if (showDialog) {
                InfoDialog(
                    title = stringResource(R.string.use_voucher),
                    message = claimByPnrUIState.value.errorMessage ?: stringResource(R.string.add_pnr_retry_message),
                    buttonText = stringResource(R.string.got_it),
                    onDismiss = { showDialog = false },
                    onButtonClick = { showDialog = false }
                )
            }

            // This runs during composition. When the no-argument call returns false, the status
            // bar turns black, the toolbar is hidden, the status is set with true, and the
            // walkthrough replaces this scanner entry. Back from the walkthrough therefore does
            // not land on the scanner.
            if (!sharedViewModel.getOrSetAEyeIntroScreenStatus()) {
                setBaseUIState(baseUIState.copy(statusBarColor = AiBlack, toolbarVisibility = false))
                sharedViewModel.getOrSetAEyeIntroScreenStatus(true)
                navController.navigate("Loyalty/cabin_voucher_a_eye_walkthrough") {
                    popUpTo("Loyalty/cabin_voucher_a_eye_scanner") { inclusive = true }
                }
            } else {
                // Scan results are routed through VoucherRouteHandler, which gets the same shared
                // view model, claim state and overlay states as the PNR claim path. The info
                // button reopens the walkthrough.
                ScanningInteractor(
                    baseUIState = baseUIState,
                    onVouchersRoute = VoucherRouteHandler(
                        sharedViewModel, navController, context, claimByPnrUIState, showLoaderState, showDialogState
                    ),
                    setBaseUIState = setBaseUIState,
                    onInfoClicked = NavigateToAEyeWalkthrough(navController)
                )
            }
        }


        // The walkthrough has no shared view model. Its completion callback calls
        // navigateToCabinVoucherListScreen, which pops everything down to and including the
        // existing cabin list entry before pushing a fresh one.
        composable(
            route = "Loyalty/cabin_voucher_a_eye_walkthrough"
        ){
            AEyeLogo(baseUIState,setBaseUIState) {
                navController.navigateToCabinVoucherListScreen()
            }
        }

        composable(
            route = "Loyalty/cabin_voucher_otp_screen"
        ){backStackEntry->
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            // The OTP view model is scoped to this entry, so re-sending, verifying and alert state
            // are lost once the OTP screen is popped.
            val otpViewModel = hiltViewModel<CabinVoucherOtpViewModel>()
            // firstAppear is kept with rememberSaveable so the flag outlives recomposition and
            // recreation of this entry. The LaunchedEffect below reruns on each entry into
            // composition, and the flag is what lets that setup happen once.
            val firstAppear = rememberSaveable { FirstAppearState() }
            val context = LocalContext.current
            // The OTP view model takes the member and voucher once, which sends the first OTP.
            LaunchedEffect(Unit) {
                initOtpOnFirstAppear(sharedViewModel, otpViewModel, firstAppear)
            }
            // The passenger names and PNR token come from the shared claim state and are null if
            // no passenger was selected or the PNR response has no data. The resend action gets
            // the shared view model as well as the OTP one.
            CabinVoucherOtpScreen(
                baseUIState,
                updateBaseUIState,
                viewmodel = otpViewModel,
                updateFlightNumber = UpdateFlightNumberAction(otpViewModel),
                clearOtpScreenAlert = ClearOtpAlertAction(otpViewModel),
                updateOtp = UpdateOtpAction(otpViewModel),
                reSendOtp = SendOtpAction(otpViewModel, sharedViewModel),
                onBackPressed = OtpPopBackStackAction(navController),
                onCancelClick = NavigateToCabinListAction(navController),
                firstName = claimByPnrUIState.value.selectedPassenger?.firstName,
                lastName = claimByPnrUIState.value.selectedPassenger?.lastName,
                pnrToken = claimByPnrUIState.value.pnrInfoResponseData?.data?.token,
                navigateToResultScreen = VoucherOtpVerifiedAction(sharedViewModel, context, navController, claimByPnrUIState),
                navigateToWebView = OpenVoucherWebViewAction(sharedViewModel, navController)
            )
        }

        // The three values are optional query arguments with defaults, so a route that omits any
        // of them still matches, giving false or an empty string.
        composable(
            route = "Loyalty/cabin_voucher_result_screen?is_success={is_success}&voucherUseDate={voucherUseDate}&voucherCode={voucherCode}",
            arguments = listOf(
                navArgument("is_success") {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("voucherUseDate") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("voucherCode") {
                    type = NavType.StringType
                    defaultValue = ""
                },
            )
        ){
            // The elvis fallbacks only apply if the entry has no arguments bundle; otherwise the
            // declared defaults already fill any missing values.
            val isSuccess = it.arguments?.getBoolean("is_success") ?: false
            val voucherUseDate = it.arguments?.getString("voucherUseDate") ?: ""
            val voucherCode = it.arguments?.getString("voucherCode") ?: ""

            val parentRoute = it.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(it) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            val context = LocalContext.current
            // isSuccess comes from this entry's arguments, so the effect runs once per entry into
            // composition. A toast appears only for a success that has a code. For example,
            // isSuccess=true with voucherCode="" shows nothing, but the tracker still runs, and it
            // also runs on failure.
            LaunchedEffect(isSuccess) {
                if (isSuccess && voucherCode.isNotEmpty()) {
                    Toast.makeText(context, voucherCode, Toast.LENGTH_SHORT).show()
                }
                SuccessAnalyticsTracker(isSuccess, voucherCode, context, claimByPnrUIState).track()
            }
            // Done goes back to the cabin voucher list, which opens on the used tab after a claim.
            CabinResultScreen(
                result = isSuccess,
                onBackClick = NavigateToCabinListAction(navController),
                voucherUseDate = voucherUseDate,
                voucherCode = voucherCode
            )
        }


        // The FAQ screen uses no view model. Its only callback pops a single entry.
        composable(
            route = "view_all_faq_screen"
        ){it->
            VoucherViewAllFAQScreen {
                navController.popBackStack()
            }
        }

        // The web view takes the graph-scoped shared instance, the same one the opening screens
        // pass to their web view actions. Back is handled by its own action rather than a plain
        // pop.
        composable(
            route = "voucher_web_view_screen"
        ){backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            VoucherWebViewScreen(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                sharedViewmodel = sharedViewModel,
                onBackPress = BackFromWebViewAction(navController)
            )
        }

    }
}
