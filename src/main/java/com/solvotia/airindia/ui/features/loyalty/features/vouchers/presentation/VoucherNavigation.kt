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

fun NavController.navigateToVoucherTypeScreen(){
    this.navigate("Loyalty/vouchers_type")
}

/**
 * These route strings must match the composable routes declared below exactly. Some, like this
 * one, have no "Loyalty/" prefix.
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
 * popUpTo removes an existing cabin voucher list entry and everything above it before pushing a
 * new one, so at most one copy stays on the stack. If none is present, this is a plain push.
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
 * The values are inserted into the query without encoding and must fit the pattern of the result
 * route. Example: isSuccess = true with both defaults gives
 * "Loyalty/cabin_voucher_result_screen?is_success=true&voucherUseDate=&voucherCode=".
 */
fun NavController.navigateToCabinVoucherSuccessScreen(isSuccess:Boolean,voucherUseDate:String = "",voucherCode: String = ""){
    this.navigate("Loyalty/cabin_voucher_result_screen?is_success=$isSuccess&voucherUseDate=$voucherUseDate&voucherCode=$voucherCode"
    )
}

fun NavController.navigateToVoucherWebViewScreen(){
    this.navigate("voucher_web_view_screen")
}

fun NavGraphBuilder.voucherNavigation(
    navController: NavController,
    baseUIState: BaseUIState,
    updateBaseUIState:(BaseUIState) -> Unit,
    setBaseUIState:(BaseUIState) -> Unit
) {
    // startDestination must match one of the routes declared in this block, or building the graph
    // fails.
    navigation(
        route = "Loyalty/vouchers_root",
        startDestination = "Loyalty/vouchers_type",
    ) {

        composable(
            route = "Loyalty/vouchers_type",
        ){ backStackEntry->
            // The shared view model is scoped to the parent graph's entry when there is one
            val parentRoute = backStackEntry.destination.parent?.route
            // Inside this graph the parent is the "Loyalty/vouchers_root" graph, so every
            // destination that scopes to the parent entry gets the same VoucherSharedViewModel
            // while that entry is on the back stack. The null branch scopes to this destination's
            // own entry and gives a separate instance. getBackStackEntry throws if the route is
            // not on the back stack.
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                // Keyed on the entry so the back stack lookup is not repeated on every
                // recomposition.
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            // Collection pauses while the lifecycle is below STARTED, so the value can lag the
            // flow while the screen is in the background.
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            val context = LocalContext.current

            // Re-runs whenever the visibility flag changes, so anything that turns the bottom
            // navigation back on while this screen is shown is overridden. Once the flag is false,
            // the copy leaves the key unchanged and no loop forms.
            LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
            }
            // Runs every time this destination re-enters composition, including when returning to
            // it from a later screen, not just once per graph.
            LaunchedEffect(Unit) {
                sharedViewModel.setMemberDetails(baseUIState)
            }
            VoucherTypeScreen(
                viewModel = sharedViewModel,
                state = claimByPnrUIState.value,
                onNavigateToTravelVoucher = {
                    navController.navigateToTravelVoucherList()
                },
                onNavigateToCabinVoucher = {
                    navController.navigateToCabinVoucherList()
                },
                navigateToCabinVoucherOtpScreen = {
                    navController.navigateToCabinVoucherOtpScreen()
                },
                navigateToCabinVoucherDetailsScreen = {
                    navController.navigateToCabinVoucherListScreen()
                },
                navigateToViewAllFaq = {
                    navController.navigateToViewAllFaqScreen()
                },
            )
        }


        composable(
            route = "Loyalty/travel_voucher_screen"
        ){
            LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
            }
            // Scoped to this destination's own entry, so the travel list and the cabin list each
            // hold a separate VoucherListViewModel.
            val travelVoucherViewModel = hiltViewModel<VoucherListViewModel>()
            TravelVoucherListScreen(
                onUseVoucher = {
                    navController.navigateToVoucherWebViewScreen()
                },
                voucherType = VoucherListViewModel.VoucherType.TRAVEL,
                onBack = {
                },
                onNavToAllVouchers = {
                    navController.navigateToViewAllFaqScreen()
                },
                viewModel = travelVoucherViewModel,
                navigateToCabinVoucherOtpScreen = {
                    navController.navigateToCabinVoucherOtpScreen()
                },
            )
        }

        composable(
            route = "Loyalty/cabin_voucher_screen"
        ){ backStackEntry->
            LaunchedEffect(baseUIState.bottomNavigationVisibility) {
                updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
            }
            val parentRoute = backStackEntry.destination.parent?.route
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            // This instance is separate from the travel list's and from the shared view model;
            // only selection goes through sharedViewModel.
            val travelVoucherViewModel = hiltViewModel<VoucherListViewModel>()
            TravelVoucherListScreen(
                onUseVoucher = {
                    navController.navigate("Loyalty/cabin_voucher_details_screen")
                },
                voucherType = VoucherListViewModel.VoucherType.CABIN,
                onBack = {
                    navController.navigate("Loyalty/cabin_voucher_details_screen")
                },
                onNavToAllVouchers = {
                    navController.popBackStack()
                },
                viewModel = travelVoucherViewModel,
                onVoucherSelect = {
                    sharedViewModel.selectVoucher()
                },
                isVoucherClaimSuccess = claimByPnrUIState.value.isVoucherClaimSuccess
            )
        }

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
            val context = LocalContext.current
            CabinVoucherDetailsScreen(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                onBack = {
                    navController.popBackStack()
                },
                viewModel = sharedViewModel,
                onContinue = {
                    sharedViewModel.onDetailsContinue(navController)
                },
                showContinueButton = true,
                navigateToScannerScreen = {
                    navController.navigateToCabinVoucherOtpScreen()
                }
            )
        }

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

            CabinVoucherConfirmScreen(
                name = sharedViewModel.memberShipName,
                memberShipId = sharedViewModel.memberShipId,
                voucherId = sharedViewModel.selectedVoucherId,
                voucherExpiry = sharedViewModel.selectedVoucherExpiryDate,
                baseUIState = baseUIState,
                pnrInfoResponse = claimByPnrUIState.value.pnrInfoResponseData,
                state = claimByPnrUIState.value,
                onBack = {
                    sharedViewModel.onConfirmBack()
                },
                updateBaseUIState = updateBaseUIState,
                onConfirm = {
                    sharedViewModel.onConfirm(context, navController, claimByPnrUIState.value)
                },
                onAddPnr = {
                    navController.popBackStack()
                },
                navigateBack = {
                    navController.popBackStack()
                }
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
            // Plain remember means the loader and dialog reset to hidden after a configuration
            // change.
            var showLoader by remember { mutableStateOf(false) }
            var showDialog by remember { mutableStateOf(false) }
            // The loader is shown only while onPnrSubmit reports loading through the callback
            // passed in onNext.
            if (showLoader) {
                FullScreenLoader(
                    isLoading = true,
                    onDismiss = {}
                )
            }
            if (showDialog){
                InfoDialog(
                    title = stringResource(R.string.use_voucher),
                    message = claimByPnrUIState.value.errorMessage ?: stringResource(R.string.add_pnr_retry_message),
                    buttonText = stringResource(R.string.got_it),
                    onDismiss = { showDialog = false },
                    onButtonClick = { showDialog = false}
                )
            }

            val pnrParentRoute = backStackEntry.destination.parent?.route
            // The owner and type are the same as sharedViewModel above, so this resolves to the
            // same instance.
            val pnrSharedViewModel: VoucherSharedViewModel = if (pnrParentRoute == null) {
                hiltViewModel()
            } else {
                val pnrParentEntry = remember(backStackEntry) { navController.getBackStackEntry(pnrParentRoute) }
                hiltViewModel(pnrParentEntry)
            }

            // Named and positional arguments are mixed here, so each positional argument must stay
            // in the parameter slot it occupies in CabinUpgradeUseVoucher's declaration.
            CabinUpgradeUseVoucher(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                onBack = {
                    navController.popBackStack()
                },
                onLaterClick = {
                    navController.popBackStack()
                },
                pnrSharedViewModel,
                onCancelClick = {
                    navController.popBackStack()
                },
                claimByPnrUIState.value,
                startDestroyAeye = {
                    sharedViewModel.startDestroyAeye()
                },
                destroyAeye = {
                    sharedViewModel.destroyAeye()
                },
                onNext = {
                    sharedViewModel.onPnrSubmit(
                        context,
                        navController,
                        claimByPnrUIState.value,
                        { isLoading -> showLoader = isLoading },
                        { isError -> showDialog = isError }
                    )
                },
                onEnterDetailsLaterClick = {
                    navController.popBackStack()
                }
            )
        }

        composable(
            route = "Loyalty/claim_cabin_voucher_error_screen"
        ){backStackEntry->
            val parentRoute = backStackEntry.destination.parent?.route
            // The error screen reads the same shared state that earlier claim screens populated.
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val claimByPnrUIState = sharedViewModel.claimByPnrUIState.collectAsStateWithLifecycle()
            CabinUpgradeErrorScreen(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                onBack = {
                    navController.popBackStack()
                },
                onCancelClick = {
                    navController.popBackStack()
                },
                state = claimByPnrUIState.value,
                voucherSharedViewModel = sharedViewModel,
                onLeftButtonAction = {
                    navController.popBackStack()
                },
                onRightButtonAction = {
                    navController.popBackStack()
                }
            )

        }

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

            var showLoader by remember { mutableStateOf(false) }

            var showDialog by remember { mutableStateOf(false) }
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

            // Runs during composition. The first visit records the intro as seen, hides the
            // toolbar and replaces this scanner entry with the walkthrough, so Back from the
            // walkthrough cannot land here. Later visits skip this branch because the flag is
            // already set.
            if (!sharedViewModel.getOrSetAEyeIntroScreenStatus()) {
                // Replaces the base UI state through setBaseUIState rather than updateBaseUIState,
                // keeping every other field of the current state.
                setBaseUIState(baseUIState.copy(bottomNavigationColor = AiBlack, showToolbar = false))
                // The flag is stored before navigating, so the next composition of this route
                // shows the scanner and does not redirect again.
                sharedViewModel.getOrSetAEyeIntroScreenStatus(true)
                navController.navigate("Loyalty/cabin_voucher_a_eye_walkthrough") {
                    popUpTo("Loyalty/cabin_voucher_a_eye_scanner") { inclusive = true }
                }
            } else {
                // The scanner receives setBaseUIState as its updateBaseUIState, so its UI changes
                // take the replacing path too.
                ScanningInteractor(
                    baseUIState = baseUIState,
                    onScanComplete = {
                        sharedViewModel.onScanComplete(
                            navController,
                            context,
                            claimByPnrUIState.value,
                            { isLoading -> showLoader = isLoading },
                            { isError -> showDialog = isError }
                        )
                    },
                    updateBaseUIState = setBaseUIState,
                    onBack = {
                        navController.popBackStack()
                    }
                )
            }
        }


        composable(
            route = "Loyalty/cabin_voucher_a_eye_walkthrough"
        ){
            // Finishing the walkthrough goes to the cabin voucher list, not back to the scanner,
            // which was already popped.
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
            // Scoped to the OTP destination's own entry, so each push of this screen gets a fresh
            // CabinVoucherOtpViewModel.
            val otpViewModel = hiltViewModel<CabinVoucherOtpViewModel>()
            // rememberSaveable keeps the flag across configuration changes, so rotating the screen
            // does not send a second OTP. The flag belongs to this back stack entry, so pushing
            // the OTP screen again sends a new one.
            var firstEntry by rememberSaveable { mutableStateOf(true) }
            val context = LocalContext.current
            // Request the OTP once when the screen is first shown
            LaunchedEffect(firstEntry) {
                // Setting firstEntry to false changes the effect key and restarts the effect. This
                // guard makes that second run do nothing.
                if (firstEntry) {
                    // Reads the current state value directly at launch time, not the collected
                    // snapshot.
                    otpViewModel.sendOtp(sharedViewModel.claimByPnrUIState.value)
                    firstEntry = false
                }
            }
            CabinVoucherOtpScreen(
                baseUIState,
                updateBaseUIState,
                viewModel = otpViewModel,
                onBack = {
                    otpViewModel.onBack()
                },
                onResend = {
                    otpViewModel.onResend()
                },
                onVerify = {
                    otpViewModel.onVerify()
                },
                onSuccess = {
                    otpViewModel.onSuccess(sharedViewModel)
                },
                onOtpPopBackStack = {
                    navController.popBackStack()
                },
                backPressOnFailureDialog = {
                    navController.popBackStack()
                },
                firstName = claimByPnrUIState.value.selectedPassenger?.firstName,
                lastName = claimByPnrUIState.value.selectedPassenger?.lastName,
                token = claimByPnrUIState.value.pnrInfoResponseData?.data?.token,
                onOtpComplete = {
                    sharedViewModel.onOtpComplete(context, navController,claimByPnrUIState.value)
                },
                onOtpDone = {
                    sharedViewModel.onOtpDone(navController)
                }
            )
        }

        composable(
            route = "Loyalty/cabin_voucher_result_screen?is_success={is_success}&voucherUseDate={voucherUseDate}&voucherCode={voucherCode}",
            arguments = listOf(
                navArgument("is_success") {
                    // The defaults apply when a query parameter is absent, so a bare
                    // "Loyalty/cabin_voucher_result_screen" opens the failure result.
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
            // These fallbacks only cover a null arguments Bundle; the declared defaults already
            // cover missing keys.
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
            // isSuccess is fixed for this entry, so the toast shows each time this destination
            // enters composition, including when it is recreated after a configuration change. An
            // empty code shows nothing.
            LaunchedEffect(isSuccess) {
                if (isSuccess && voucherCode.isNotEmpty()) {
                    Toast.makeText(context, voucherCode, Toast.LENGTH_SHORT).show()
                }
            }
            CabinResultScreen(
                isSuccess = isSuccess,
                onDone = {
                    navController.popBackStack()
                },
                voucherUseDate = voucherUseDate,
                voucherCode
                )
        }


        composable(
            route = "view_all_faq_screen"
        ){it->
            VoucherViewAllFAQScreen {
                navController.popBackStack()
            }
        }

        composable(
            route = "voucher_web_view_screen"
        ){backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            // The web view shares the graph-scoped view model, so it sees the selection made on
            // earlier screens.
            val sharedViewModel: VoucherSharedViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            VoucherWebViewScreen(
                baseUiState = baseUIState,
                updateBaseUiState = updateBaseUIState,
                viewModel = sharedViewModel,
                onBack = {
                    navController.popBackStack()
                }
            )
        }

    }
}
