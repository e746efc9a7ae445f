/*
 * Builds the primary-email and primary-phone update flows as two nested graphs. Each graph starts
 * at a form that reads its current value from query arguments, then moves on to OTP, success and
 * failure destinations. Callers enter through navigateToUpdateEmail or navigateToUpdatePhone,
 * which URL-encode values into the route. The form and OTP destinations take one view model from
 * the nested graph's back stack entry, so state entered on the form carries into OTP. The success
 * and failure helpers pop that whole graph before showing the result screen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.solvotia.airindia.ui.ui.navigation.navigateToWebView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryContactFailureScreen
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryContactSuccessScreen
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryEmailOtpScreen
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryEmailScreen
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryPhoneOtpScreen
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryPhoneScreen
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.navigation.navigateToLoyaltyLandingAndClearBackStack

/**
 * These are the route names and argument keys for both flows. The helpers and graph builders below
 * spell the same strings as literals, so a change here must be matched there; otherwise navigate
 * throws because no destination matches.
 */
object UpdatePrimaryContactNavigation {
    //EMAIL
    const val UPDATE_EMAIL_MAIN_ROUTE = "Loyalty/update_email_main"
    const val UPDATE_EMAIL_OTP_ROUTE = "Loyalty/update_email_otp"
    const val UPDATE_EMAIL_SUCCESS_MAIN_ROUTE = "Loyalty/update_email_success"
    const val UPDATE_EMAIL_ARGUMENT = "update_email_arg"
    const val UPDATE_EMAIL_ROUTE = "Loyalty/update_email"
    const val UPDATE_EMAIL_ROUTE_WITH_ARGUMENTS =
        "$UPDATE_EMAIL_ROUTE?$UPDATE_EMAIL_ARGUMENT={$UPDATE_EMAIL_ARGUMENT}"

    const val UPDATE_EMAIL_FAILURE_ROUTE = "Loyalty/update_email_failure"
    /**
     * Both failure routes use this key, so both failure screens read the reason the same way.
     */
    const val UPDATE_FAILED_REASON_ARGUMENT = "update_failed_reason_arg"
    const val UPDATE_EMAIL_FAILURE_ROUTE_WITH_ARGUMENTS =
        "$UPDATE_EMAIL_FAILURE_ROUTE?$UPDATE_FAILED_REASON_ARGUMENT={$UPDATE_FAILED_REASON_ARGUMENT}"

    //PHONE
    const val UPDATE_PHONE_MAIN_ROUTE = "Loyalty/update_phone_main"
    const val UPDATE_PHONE_OTP_ROUTE = "Loyalty/update_phone_otp"
    const val UPDATE_PHONE_SUCCESS_MAIN_ROUTE = "Loyalty/update_phone_success"
    const val UPDATE_PHONE_FAILURE_ROUTE = "Loyalty/update_phone_failure"
    const val UPDATE_PHONE_ROUTE = "Loyalty/update_phone"
    const val UPDATE_COUNTRY_CODE_ARGUMENT = "update_country_code_arg"
    const val UPDATE_PHONE_NUMBER_ARGUMENT = "update_phone_number_arg"
    /**
     * The two query arguments are joined by &. Each value must be encoded on its own so that a &
     * or = inside it does not split the query wrongly.
     */
    const val UPDATE_PHONE_ROUTE_WITH_ARGUMENTS =
        "$UPDATE_PHONE_ROUTE?$UPDATE_COUNTRY_CODE_ARGUMENT={$UPDATE_COUNTRY_CODE_ARGUMENT}&$UPDATE_PHONE_NUMBER_ARGUMENT={$UPDATE_PHONE_NUMBER_ARGUMENT}"

    const val UPDATE_PHONE_FAILURE_ROUTE_WITH_ARGUMENTS =
        "$UPDATE_PHONE_FAILURE_ROUTE?$UPDATE_FAILED_REASON_ARGUMENT={$UPDATE_FAILED_REASON_ARGUMENT}"
}

fun NavController.navigateToUpdateEmail(
    email: String,
    navOptions: NavOptions? = null
) {
    navigate("Loyalty/update_email?update_email_arg=${Uri.encode(email)}", navOptions)
}

fun NavController.navigateToUpdateEmailOtp() {
    // launchSingleTop stops a repeated tap from stacking a second OTP screen on top of the first.
    navigate("Loyalty/update_email_otp", navOptions { launchSingleTop = true })
}

fun NavController.navigateToUpdateEmailSuccess(navOptions: NavOptions? = null) {
    // The inclusive pop removes the form and OTP screens and clears their graph-scoped view model,
    // so back from success cannot return to them. If the graph is not on the stack, popBackStack
    // returns false and removes nothing.
    popBackStack(route = "Loyalty/update_email_main", inclusive = true)
    navigate("Loyalty/update_email_success", navOptions)
}

fun NavController.navigateToAuthenticationAfterSuccessfulEmailChange(
    navOptions: NavOptions? = null
) {
    // Ends the email flow on the loyalty landing screen through the shared helper, not on any
    // screen of this graph.
    navigateToLoyaltyLandingAndClearBackStack()
}

fun NavController.navigateToUpdateEmailFailure(
    reason: String,
    navOptions: NavOptions? = null
) {
    // This uses the same inclusive pop as success, so back from failure skips the form and OTP
    // steps. The reason is encoded because it is free text.
    popBackStack(route = "Loyalty/update_email_main", inclusive = true)
    navigate(
        "Loyalty/update_email_failure?update_failed_reason_arg=${Uri.encode(reason)}",
        navOptions
    )
}

fun NavController.navigateToUpdatePhone(
    countryCode: String,
    phoneNumber: String,
    navOptions: NavOptions? = null
) {
    // Each value is encoded separately, so a country code such as +91 arrives as +91.
    navigate(
        "Loyalty/update_phone?update_country_code_arg=${Uri.encode(countryCode)}&update_phone_number_arg=${Uri.encode(phoneNumber)}",
        navOptions
    )
}

fun NavController.navigateToUpdatePhoneOtp() {
    // launchSingleTop guards against duplicate phone OTP screens, as in the email flow.
    navigate("Loyalty/update_phone_otp", navOptions { launchSingleTop = true })
}

fun NavController.navigateToUpdatePhoneSuccess(navOptions: NavOptions? = null) {
    // Pops the whole phone graph, including its shared view model, before showing success.
    popBackStack(route = "Loyalty/update_phone_main", inclusive = true)
    navigate("Loyalty/update_phone_success", navOptions)
}

fun NavController.navigateToAuthenticationAfterSuccessfulPhoneChange(
    navOptions: NavOptions? = null
) {
    // Like the email variant, this leaves the phone flow for the loyalty landing screen.
    navigateToLoyaltyLandingAndClearBackStack()
}

fun NavController.navigateToUpdatePhoneFailure(
    reason: String,
    navOptions: NavOptions? = null
) {
    // Pops the phone graph first, so back from the failure screen skips the form and OTP steps.
    popBackStack(route = "Loyalty/update_phone_main", inclusive = true)
    navigate(
        "Loyalty/update_phone_failure?update_failed_reason_arg=${Uri.encode(reason)}",
        navOptions
    )
}

/**
 * Registers the email flow under Loyalty/update_email_main and hands baseUIState and
 * updateBaseUIState unchanged to every screen in it.
 */
fun NavGraphBuilder.updatePrimaryContactEmailNavigation(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    navController: NavController
) {
    // startDestination must equal the form composable's route pattern exactly, or the graph has no
    // start to resolve.
    navigation(
        startDestination = "Loyalty/update_email?update_email_arg={update_email_arg}",
        route = "Loyalty/update_email_main"
    ) {
        composable(
            route = "Loyalty/update_email?update_email_arg={update_email_arg}",
            arguments = listOf(navArgument("update_email_arg") { type = NavType.StringType })
        ) {
            // A missing argument becomes an empty string, so the view model is always seeded with
            // a non-null value.
            val email = it.arguments?.getString("update_email_arg") ?: ""
            // Share the view model with the enclosing graph's back stack entry when there is one
            val parentRoute = it.destination.parent?.route
            val vm: UpdatePrimaryEmailViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                // remember(it) does the lookup once per back stack entry. The graph's entry stays
                // on the stack while any of its children is shown.
                val parentEntry = remember(it) { navController.getBackStackEntry(parentRoute) }
                // Scoping to the graph entry gives the form and OTP screens the same instance, so
                // the OTP screen works on the email set here.
                hiltViewModel(parentEntry)
            }
            // The seed runs each time this screen enters composition, including on return from
            // OTP, and again if the argument changes.
            LaunchedEffect(email) {
                vm.setCurrentEmailId(email)
            }
            UpdatePrimaryEmailScreen(
                { navController.popBackStack() },
                baseUIState,
                updateBaseUIState,
                vm,
                { url, title -> navController.navigateToWebView(url, title) },
                { reason -> navController.navigateToUpdateEmailFailure(reason) },
                {
                    // A fresh OTP screen starts from an empty code.
                    vm.clearOtpState()
                    navController.navigateToUpdateEmailOtp()
                }
            )
        }

        // This destination takes no arguments. It gets the email from the graph-scoped view model,
        // so it relies on the form having seeded that view model first.
        composable(route = "Loyalty/update_email_otp") {
            // Share the view model with the enclosing graph's back stack entry when there is one
            val parentRoute = it.destination.parent?.route
            val vm: UpdatePrimaryEmailViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(it) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            // Its success callback pops the graph, which discards the shared view model before the
            // success screen appears.
            UpdatePrimaryEmailOtpScreen(
                { navController.popBackStack() },
                baseUIState,
                updateBaseUIState,
                vm,
                { url, title -> navController.navigateToWebView(url, title) },
                { reason: String -> navController.navigateToUpdateEmailFailure(reason) },
                { navController.navigateToUpdateEmailSuccess() }
            )
        }

        composable(
            route = "Loyalty/update_email_failure?update_failed_reason_arg={update_failed_reason_arg}",
            arguments = listOf(navArgument("update_failed_reason_arg") { type = NavType.StringType })
        ) {
            // true picks the email variant of the shared failure screen, while the phone graph
            // passes false. The reason is null when the argument is absent.
            UpdatePrimaryContactFailureScreen(
                { navController.popBackStack() },
                baseUIState,
                updateBaseUIState,
                true,
                it.arguments?.getString("update_failed_reason_arg")
            )
        }

        composable(
            route = "Loyalty/update_email_success",
        ) {
            // The back callback pops only this screen. The continue callback leaves for the
            // loyalty landing screen.
            UpdatePrimaryContactSuccessScreen(
                baseUIState,
                updateBaseUIState,
                true,
                { navController.popBackStack() },
                { navController.navigateToAuthenticationAfterSuccessfulEmailChange() }
            )
        }
    }
}

/**
 * Mirrors the email graph for phone numbers, rooted at Loyalty/update_phone_main and carrying two
 * arguments.
 */
fun NavGraphBuilder.updatePrimaryContactPhoneNavigation(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    navController: NavController
) {
    navigation(
        startDestination = "Loyalty/update_phone?update_country_code_arg={update_country_code_arg}&update_phone_number_arg={update_phone_number_arg}",
        route = "Loyalty/update_phone_main"
    ) {
        // Arguments are matched by name, so their order in the list need not follow the route
        // string.
        composable(
            route = "Loyalty/update_phone?update_country_code_arg={update_country_code_arg}&update_phone_number_arg={update_phone_number_arg}",
            arguments = listOf(
                navArgument("update_phone_number_arg") { type = NavType.StringType },
                navArgument("update_country_code_arg") { type = NavType.StringType }
            )
        ) {
            // Share the view model with the enclosing graph's back stack entry when there is one
            val parentRoute = it.destination.parent?.route
            // As in the email graph, the form and OTP screens resolve the same graph-scoped
            // instance.
            val vm: UpdatePrimaryPhoneViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(it) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            val phoneNumber = it.arguments?.getString("update_phone_number_arg") ?: ""
            val countryCode = it.arguments?.getString("update_country_code_arg") ?: ""
            // Keyed on both values, so a change to either one seeds the view model again with the
            // pair.
            LaunchedEffect(phoneNumber,countryCode) {
                vm.setCurrentPhoneNumber(phoneNumber, countryCode)
            }
            UpdatePrimaryPhoneScreen(
                { navController.popBackStack() },
                baseUIState,
                updateBaseUIState,
                vm,
                { url, title -> navController.navigateToWebView(url, title) },
                { reason -> navController.navigateToUpdatePhoneFailure(reason) },
                {
                    // A fresh OTP screen starts from an empty code.
                    vm.clearOtpState()
                    navController.navigateToUpdatePhoneOtp()
                }
            )
        }

        // Reads the number from the shared view model, which the form must already have seeded.
        composable(route = "Loyalty/update_phone_otp") {
            // Share the view model with the enclosing graph's back stack entry when there is one
            val parentRoute = it.destination.parent?.route
            val vm: UpdatePrimaryPhoneViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(it) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel(parentEntry)
            }
            UpdatePrimaryPhoneOtpScreen(
                { navController.popBackStack() },
                baseUIState,
                updateBaseUIState,
                vm,
                { url, title -> navController.navigateToWebView(url, title) },
                { reason: String -> navController.navigateToUpdatePhoneFailure(reason) },
                { navController.navigateToUpdatePhoneSuccess() }
            )
        }

        composable(
            route = "Loyalty/update_phone_failure?update_failed_reason_arg={update_failed_reason_arg}",
            arguments = listOf(navArgument("update_failed_reason_arg") { type = NavType.StringType })
        ) {
            // false selects the phone variant of the shared failure screen.
            UpdatePrimaryContactFailureScreen(
                { navController.popBackStack() },
                baseUIState,
                updateBaseUIState,
                false,
                it.arguments?.getString("update_failed_reason_arg")
            )
        }

        composable(
            route = "Loyalty/update_phone_success",
        ) {
            // false selects the phone variant. Continue clears the back stack to the loyalty
            // landing screen.
            UpdatePrimaryContactSuccessScreen(
                baseUIState,
                updateBaseUIState,
                false,
                { navController.popBackStack() },
                { navController.navigateToAuthenticationAfterSuccessfulPhoneChange() }
            )
        }
    }
}
