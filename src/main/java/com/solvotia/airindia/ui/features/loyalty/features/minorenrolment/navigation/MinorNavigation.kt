/*
 * Builds the nested navigation graph for the loyalty minor flow: a landing list, a create-minor
 * form, an e-mail OTP screen, a success screen and a linking screen, each backed by its own Hilt
 * view model whose state flows are collected with lifecycle awareness. Screens move between
 * destinations through action objects built from the NavController. The NavController extensions
 * at the bottom assemble concrete route strings with query parameters, which the OTP and success
 * destinations read back from their back-stack entry arguments by the same key names. The query
 * keys in those extensions and in the route templates must stay identical, or the arguments arrive
 * as null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens.CreateMinorAccountScreen
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens.LinkMinorScreen
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens.MinorAddedSuccess
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens.MinorEnrollmentMainScreen
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens.OtpVerifyScreen
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.LinkMinorViewModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorListingViewModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorSuccessViewModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

/**
 *
Route constants
These are used throughout the navigation graph
 */
const val API_REQUEST = "api_requirement"
/**
 * Query keys shared by the route templates, the argument list and the navigate extensions, so
 * renaming one without the others breaks argument lookup.
 */
const val PUBLIC_KEY = "public_key"
const val OTP_VERIFICATION_REQUEST_TYPE = "otp_verification_request_type"
const val MINOR_ENROLLMENT_HOME = "Loyalty/minor_enrollment_home"
const val MINOR_ENROLLMENT_LANDING = "Loyalty/minor_enrollment_landing"
const val MINOR_ENROLLMENT_FORM = "Loyalty/minor_enrollment_form"
const val MINOR_ENROLLMENT_SUCCESS = "Loyalty/minor_enrollment_success"
/**
 * Template with one optional query placeholder; it resolves to
 * "Loyalty/minor_enrollment_success?otp_verification_request_type={otp_verification_request_type}".
 */
const val MINOR_ENROLLMENT_SUCCESS_ROUTE =
    "$MINOR_ENROLLMENT_SUCCESS?${OTP_VERIFICATION_REQUEST_TYPE}={${OTP_VERIFICATION_REQUEST_TYPE}}"
const val MINOR_ENROLLMENT_OTP_EMAIL = "Loyalty/minor_enrollment_otp_email"
/**
 * Six query placeholders; every one is declared nullable in createArgumentList, so a caller may
 * leave any of them out and still match this destination.
 */
const val MINOR_ENROLLMENT_OTP_EMAIL_ROUTE =
    "$MINOR_ENROLLMENT_OTP_EMAIL?phone_number={phone_number}&country_code={country_code}&email={email}&${API_REQUEST}={api_requirement}&${PUBLIC_KEY}={public_key}&$OTP_VERIFICATION_REQUEST_TYPE={$OTP_VERIFICATION_REQUEST_TYPE}"
const val MINOR_ENROLLMENT_LINKING = "Loyalty/minor_enrollment_linking"
/**
 * Values carried in OTP_VERIFICATION_REQUEST_TYPE; MINOR_ENROLLMENT is also the fallback when that
 * argument is missing.
 */
const val MINOR_ENROLLMENT = "minor_enrollment"
const val MINOR_LINKING = "minor_linking"
/**
 * Declares every OTP query argument as a nullable string, so an omitted key reads back as null
 * instead of preventing the route match.
 */
private fun createArgumentList() = listOf(
    navArgument("phone_number") {
        type = NavType.StringType
        nullable = true
    },
    navArgument("country_code") {
        type = NavType.StringType
        nullable = true
    },
    navArgument("email") {
        type = NavType.StringType
        nullable = true
    },
    navArgument(API_REQUEST) {
        type = NavType.StringType
        nullable = true
    },
    navArgument(PUBLIC_KEY) {
        type = NavType.StringType
        nullable = true
    },
    navArgument(OTP_VERIFICATION_REQUEST_TYPE) {
        type = NavType.StringType
        nullable = true
    }
)

/**
 * Extension function to add the minor enrollment and linking flow to your navigation graph
 */
fun NavGraphBuilder.minorEnrollmentNavigation(
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    navController: NavController,
    navigateToWebView: (url: String, title: String) -> Unit,
) {
    // Nested graph reachable as MINOR_ENROLLMENT_HOME; navigating to that route opens
    // MINOR_ENROLLMENT_LANDING first because it is the start destination.
    navigation(
        startDestination = MINOR_ENROLLMENT_LANDING,
        route = MINOR_ENROLLMENT_HOME
    ) {
        /*
        Main screen
         */
        composable(
            route = MINOR_ENROLLMENT_LANDING,
        ) {
            // hiltViewModel scopes the view model to this back-stack entry, so its state survives
            // recomposition while the entry stays on the stack.
            val viewModel = hiltViewModel<MinorListingViewModel>()
            val minorListingState = viewModel.uiState.collectAsStateWithLifecycle()
            // remember keeps the same snackbar host across recompositions, so queued messages are
            // not lost.
            val screenState = remember { SnackbarHostState() }
            // The Unit key runs this once each time the destination enters composition, reapplying
            // the caller's base UI state rather than on every recomposition.
            LaunchedEffect(Unit) {
                setBaseUIState(baseUIState)
            }
            MinorEnrollmentMainScreen(
                onBackPressed = NavigateOutAction(navController),
                openAddMinorScreen = NavigateToMinorAddFormAction(navController),
                openLinkMinorScreen = NavigateToMinorLinkingAction(navController),
                uiState = minorListingState.value,
                navigateToWebView = navigateToWebView,
                snackBarHostState = screenState
            )
        }
        // Main Screen end

        /*
        Form Screen
         */
        composable(route = MINOR_ENROLLMENT_FORM) {
            // One view model serves the whole form; its separate flows for e-mail, phone, date of
            // birth and akamai are each collected below.
            val minorAddViewModel = hiltViewModel<MinorViewModel>()
            val minorAddCollect = minorAddViewModel.uiState.collectAsStateWithLifecycle()
            val emailState = minorAddViewModel.emailState.collectAsStateWithLifecycle()
            val phoneNumberState = minorAddViewModel.phoneNumberState.collectAsStateWithLifecycle()
            val dobState = minorAddViewModel.dobState.collectAsStateWithLifecycle()
            val akamaiState = minorAddViewModel.akamaiState.collectAsStateWithLifecycle()

            LaunchedEffect(Unit) {
                setBaseUIState(baseUIState)
            }
            // The form's submit sends the e-mail OTP and opens the OTP screen with the request.
            CreateMinorAccountScreen(
                uiState = minorAddCollect.value,
                emailState = emailState.value,
                phoneNumberState = phoneNumberState.value,
                dobState = dobState.value,
                sendEvent = OnMinorEventAction(minorAddViewModel),
                addMinor = SendEmailOtpAction(minorAddViewModel, navController, phoneNumberState, minorAddCollect, emailState),
                phoneNumber = minorAddCollect.value.parentPhoneNumber,
                navigateToWebView = navigateToWebView,
                onBackClick = PopBackStackAction(navController),
                akamaiState = akamaiState.value,
                updateAkamaiState = UpdateAkamaiStateAction(minorAddViewModel)
            )
        }
        // Form Screen End

        /**
         * Success Screen Start
         */
        composable(
            route = MINOR_ENROLLMENT_SUCCESS_ROUTE,
        ) { entry ->
            val addMinorSuccessState = hiltViewModel<MinorSuccessViewModel>()
            val minorSuccessUIState = addMinorSuccessState.uiState.collectAsStateWithLifecycle()
            // Null when the success route was reached without the query key, as
            // navigateToMinorAddSuccess does when given a null flag.
            val successFlagState = entry.arguments?.getString(OTP_VERIFICATION_REQUEST_TYPE)

            // Every callback here is built from navController, so leaving this screen is decided
            // by those action objects rather than by this destination.
            MinorAddedSuccess(
                uiState = minorSuccessUIState.value,
                onBackClick = OpenMinorEnrollmentHome(navController),
                navigateToMinorForm = OpenMinorAddForm(navController),
                navigateToMinorList = OpenMinorEnrollmentHomeAgain(navController),
                verificationType = successFlagState
            )
        }
        // Success Screen End


        /**
         * Otp Screen Start
         */
        composable(
            route = MINOR_ENROLLMENT_OTP_EMAIL_ROUTE,
            arguments = createArgumentList()
        ) { entry ->
            val minorOtpViewModel = hiltViewModel<MinorOtpViewModel>()
            val minorOtpUiState = minorOtpViewModel.uiState.collectAsStateWithLifecycle()
            // The resend countdown is a separate flow from the main OTP state and is collected on
            // its own.
            val minorOtpTimer = minorOtpViewModel.timerUiState.collectAsStateWithLifecycle()
            // Each argument is null when its key was left out of the route, since all six are
            // declared nullable.
            val emailAddress = entry.arguments?.getString("email")
            val phoneNumber = entry.arguments?.getString("phone_number")
            val countryCode = entry.arguments?.getString("country_code")
            val apiRequirement = entry.arguments?.getString(API_REQUEST)
            val publicKey = entry.arguments?.getString(PUBLIC_KEY)
            val otpVerificationRequestType =
                entry.arguments?.getString(OTP_VERIFICATION_REQUEST_TYPE)

            LaunchedEffect(Unit) {
                // Keyed on Unit, so the OTP request for this e-mail and public key is sent once on
                // arrival, not on every recomposition; the retry action resends it explicitly.
                sendEmailOtpIfValid(emailAddress, publicKey, minorOtpViewModel)
            }
            OtpVerifyScreen(
                otpUiState = minorOtpUiState.value,
                emailId = emailAddress ?: "",
                phoneNumber = phoneNumber ?: "",
                onVerifyEmailOtp = VerifyOtpAction(
                    publicKey, minorOtpViewModel, phoneNumber, minorOtpUiState, apiRequirement,
                    countryCode, otpVerificationRequestType, emailAddress
                ),
                onRetryClick = SendEmailOtpOnResend(emailAddress, publicKey, minorOtpViewModel),
                onBackPressed = PopBackStackAction(navController),
                clearError = ClearContactAlertAction(minorOtpViewModel),
                navigateToSuccess = NavigateToAddSuccess(navController, otpVerificationRequestType ?: MINOR_ENROLLMENT),
                timerState = minorOtpTimer.value,
                navigateToWebView = navigateToWebView
            )
        }

        // Otp Screen end

        /**
         * Link Screen start
         */
        composable(
            MINOR_ENROLLMENT_LINKING,
        ) {
            // The linking screen keeps its own view model; OpenLinkOtp is given that view model
            // and its collected state so it can build the OTP route from the entered details.
            val linkMinorViewModel = hiltViewModel<LinkMinorViewModel>()
            val linkMinorAddState = linkMinorViewModel.uiState.collectAsStateWithLifecycle()
            LinkMinorScreen(
                uiState = linkMinorAddState.value,
                sendEvent = OnLinkMinorEvent(linkMinorViewModel),
                baseUIState = baseUIState,
                navigateToOtp = OpenLinkOtp(navController, linkMinorViewModel, linkMinorAddState),
                onBackClick = CloseLinkFlow(navController),
                navigateToWebView = navigateToWebView
            )
        }
        //LinkMinor Screen end
    }
}
// END - Minor Enrollments and Linking

/**
 *
NavController extensions for navigation
Use these in your destination screens
 */
// START - Minor Enrollment

/**
 * Navigate to Minor Enrollment
 */
fun NavController.navigateToMinorEnrollment(navOptions: NavOptions? = null) =
    navigate(MINOR_ENROLLMENT_LANDING, navOptions)

/**
 * Navigate to minor Add form
 */
fun NavController.navigateToMinorAddForm(navOptions: NavOptions? = null) =
    navigate(MINOR_ENROLLMENT_FORM, navOptions)

/**
 * Navigate to minor Add success route
 */
fun NavController.navigateToMinorAddSuccess(
    successFlag: String?,
    navOptions: NavOptions? = null
) {
    // With a null flag the route is just "Loyalty/minor_enrollment_success?" with an empty query,
    // which still matches the success template; with "minor_linking" it becomes
    // "Loyalty/minor_enrollment_success?otp_verification_request_type=minor_linking". The flag is
    // not URL-encoded.
    val queryParams = arrayListOf<String>()
    if (successFlag != null) {
        queryParams.add("$OTP_VERIFICATION_REQUEST_TYPE=$successFlag")
    }
    navigate(
        "$MINOR_ENROLLMENT_SUCCESS?" + queryParams.joinToString("&"), navOptions
    )
}

/**
 * Navigate to Otp screen
 */
fun NavController.navigateToMinorOtp(
    phoneNumber: String? = null,
    countryCode: String? = null,
    email: String,
    apiRequest: String,
    publicKey: String,
    otpVerificationType: String = MINOR_ENROLLMENT,
    navOptions: NavOptions? = null
) {
    // Phone number and country code are optional and are left out of the query entirely when null,
    // which the nullable argument declarations allow.
    val queryParams = arrayListOf<String>()
    if (countryCode != null) {
        queryParams.add("country_code=${Uri.encode(countryCode)}")
    }
    if (phoneNumber != null) {
        queryParams.add("phone_number=${Uri.encode(phoneNumber)}")
    }
    // Contact values are URL-encoded; the others go into the query as given. For linking the
    // result looks like
    // "Loyalty/minor_enrollment_otp_email?email=x&api_requirement=r&public_key=k&otp_verification_request_type=minor_linking".
    queryParams.add("email=${Uri.encode(email)}")
    queryParams.add("$API_REQUEST=$apiRequest")
    queryParams.add("$PUBLIC_KEY=$publicKey")
    queryParams.add("$OTP_VERIFICATION_REQUEST_TYPE=$otpVerificationType")
    // The route is built from the base path plus real values instead of the placeholder template;
    // Navigation matches it against MINOR_ENROLLMENT_OTP_EMAIL_ROUTE by its query keys, whatever
    // their order.
    navigate(
        "$MINOR_ENROLLMENT_OTP_EMAIL?" + queryParams.joinToString("&"), navOptions
    )
}

// END - Minor Enrollment

fun NavController.navigateToMinorLinking(navOptions: NavOptions? = null) =
    navigate(MINOR_ENROLLMENT_LINKING, navOptions)
