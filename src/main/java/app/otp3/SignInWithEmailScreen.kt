/*
 * Builds the email sign-in screen: SignInWithEmailRoute reads the view model's UI state and turns
 * each SignInWithEmailEvent into view-model calls, while SignInWithEmailContent draws the form and
 * sends user input back as events. Typing goes through OnEmailChange, which filters the text and
 * recomputes whether the sign-in button is enabled. The OTP button runs OnLoginClickAction, whose
 * OnLoginClick event is checked against isValidEmail and the connection flag before the
 * passwordless request starts, and its success callback navigates to OTP verification. Alerts set
 * in the state's alertConfig are drawn over the screen.
 */
package app.otp3

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsTracker
import app.auth.signin.SignInWithEmailErrorHandler
import app.auth.signin.SignInWithEmailViewModel
import app.otp2.AILoyaltyOutlinedTextField
import app.ui.bottomsheet.LabelText
import app.ui.bottomsheet.SignInBackgroundScreen
import app.ui.bottomsheet.TermsLink
import app.ui.button.PrimaryButtonOne
import app.ui.button.style.ButtonBorderConfig
import app.ui.button.style.ButtonColorConfig
import app.ui.colors.SecondaryButtonBackground
import app.ui.colors.SecondaryButtonContent
import app.ui.colors.SecondaryButtonDisabledContent
import app.ui.colors.SecondaryButtonTextColor
import app.ui.dialog.LoyaltyLoader
import app.ui.dialog.errorAlert
import app.ui.lottie.spacerHeight
import app.ui.text.signUpAnnotatedString
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.SignInWithEmailEvent
import com.solvotia.airindia.ui.features.authentication.presentation.state.SignInWithEmailUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import kotlinx.coroutines.flow.update

@Composable
fun SignInWithEmailRoute(
    viewModel : SignInWithEmailViewModel = hiltViewModel(),
    navigateToOtpVerification : (String) -> Unit,
    navigateToSignInWithMobile : () -> Unit,
    navigateBack : () -> Unit,
    navigateToSignUp: () -> Unit,
    navigateToWebView : (url : String, title :String) -> Unit,
    connected: Boolean ,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState
){
    // This collected value is only used for rendering; the event handler below reads
    // viewModel.uiState.value directly, so it sees the current email rather than this
    // recomposition's snapshot.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    OnPageLoadEvent(
        pageName = "Sign In Page - Email"
    )
    // Single dispatcher for every event the content emits, with each branch mapping one event type
    // to view-model calls.
    val onEvent: (SignInWithEmailEvent) -> Unit = { event ->
        when (event) {
            is SignInWithEmailEvent.OnLoginClick -> {
                // Validity is checked before connectivity: an invalid address only triggers
                // validateEmail with allow false and tracking on, even when offline, while a valid
                // address offline shows the customer care alert instead of starting the request.
                if (isValidEmail(viewModel.uiState.value.email)) {
                    if (!event.isConnected) {
                        viewModel.showContactCustomerCareAlert()
                    } else {
                        val email = viewModel.uiState.value.email
                        // Loading is switched on before the request, and only the success lambda
                        // below switches it off; on failure, the view model and the support-form
                        // action are handed to SignInWithEmailErrorHandler.
                        viewModel.setLoading(true)
                        viewModel.oktaManager.startEmailPasswordless(
                            email,
                            {
                                viewModel.setLoading(false)
                                // Here onSuccess is an EmailSubmitAction, which passes the email
                                // from the state captured when the button was composed to
                                // navigateToOtpVerification.
                                event.onSuccess()
                            },
                            SignInWithEmailErrorHandler(viewModel, event.onFailureAlertClick)
                        )
                    }
                } else {
                    viewModel.validateEmail(
                        allow = false,
                        track = true
                    )
                }
            }
            is SignInWithEmailEvent.OnAlertDismissed -> viewModel.clearState()
            is SignInWithEmailEvent.OnEmailChange -> {
                val rawValue = event.email
                // Keep only characters allowed in an e-mail address, capped at 96 characters
                val value = buildString {
                    for (char in rawValue) {
                        if (char in "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.@_-+") {
                            append(char)
                        }
                    }
                }.take(96)
                // update applies the copy to the flow's current value, and the button flag is
                // recomputed from the filtered text, so input that was stripped or cut enables the
                // button only if what remains passes isValidEmail.
                viewModel.uiState.update {
                    it.copy(
                        email = value,
                        enableSignInButton = isValidEmail(value)
                    )
                }
            }
            is SignInWithEmailEvent.OnEmailErrorUpdate -> viewModel.validateEmail(
                allow = event.isFocused,
                track = false
            )
            is SignInWithEmailEvent.ShowNetworkError -> {
                viewModel.showContactCustomerCareAlert()
            }
        }
    }
    SignInWithEmailContent(
        state = state,
        navigateToSignInWithMobile = navigateToSignInWithMobile,
        navigateToOtpVerification = navigateToOtpVerification,
        navigateToSignUp = navigateToSignUp,
        onEvent = onEvent,
        navigateToWebView = navigateToWebView,
        navigateBack = navigateBack,
        connected=connected,
        updateBaseUIState =updateBaseUIState,
        baseUIState =baseUIState
    )
}

@Composable
fun SignInWithEmailContent(
    state: SignInWithEmailUIState,
    navigateToSignInWithMobile: () -> Unit,
    navigateToOtpVerification: (String) -> Unit,
    navigateToSignUp: () -> Unit,
    onEvent: (SignInWithEmailEvent) -> Unit,
    navigateToWebView: (url: String, title: String) -> Unit,
    navigateBack: () -> Unit,
    connected: Boolean,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState
){
    // The focus manager and context are read from the composition here and passed into the action
    // objects, which are plain classes and cannot read composition locals themselves.
    val focusManager = LocalFocusManager.current
    val context: Context = LocalContext.current
    // The loader is drawn while isLoading is set, which the login branch turns on before the
    // passwordless request.
    if (state.isLoading) {
        LoyaltyLoader(true, onDismissRequest = {})
    }
    SignInBackgroundScreen(
        bottomActionText = signUpAnnotatedString(),
        topBarTitle = stringResource(R.string.sign_in_title),
        onBottomActionClick = {
            AnalyticsTracker.trackLinkClick(
                "Sign In Page - Email",
                "Sign In - Email - Sign - Up",
                null,
                null
            )
            navigateToSignUp()
        },
        onBackClick = navigateBack,
        updateBaseUIState =updateBaseUIState,
        baseUIState =baseUIState,
        showBottomAction = true,
    ) {

        Text(
            text = stringResource(R.string.sign_in_title).uppercase(),
            style = AICustomTypography.current.h6,
            color = aiButtonPrimaryBackground,
            textAlign = TextAlign.Start
        )
        AILoyaltyOutlinedTextField(
            value = state.email,
            label = stringResource(R.string.sign_in_email),
            errorText = stringResource(R.string.sign_in_email_error),
            isError = state.emailError,
            onValueChange = { onEvent(SignInWithEmailEvent.OnEmailChange(it)) },
            onFocusChanged = { onEvent(SignInWithEmailEvent.OnEmailErrorUpdate(it.isFocused)) }
        )
        // The button is enabled by enableSignInButton, which OnEmailChange keeps in step with
        // isValidEmail; the click action is rebuilt on each recomposition with the current state.
        PrimaryButtonOne(
            text = stringResource(R.string.sign_in_with_otp),
            isEnabled = state.enableSignInButton,
            onClick = OnLoginClickAction(
                context = context,
                focusManager = focusManager,
                onEvent = onEvent,
                connected = connected,
                onAlertClick = navigateToOtpVerification,
                state = state,
                onWebViewOpen = navigateToWebView
            ),
            modifier = Modifier.fillMaxWidth()
        )
        LabelText(
            text = stringResource(R.string.sign_in_or_label)
        )
        PrimaryButtonOne(
            text = stringResource(R.string.sign_in_mobile_tab),
            buttonBorder = ButtonBorderConfig(border = BorderStroke(1.dp, aiRedR500)),
            buttonColors = ButtonColorConfig(
                textColor = SecondaryButtonTextColor,
                colors = ButtonDefaults.buttonColors(
                    containerColor = SecondaryButtonBackground,
                    contentColor = SecondaryButtonContent,
                    disabledContainerColor = SecondaryButtonBackground,
                    disabledContentColor = SecondaryButtonDisabledContent
                )
            ),
            onClick = MobileSignInAction(
                context = context,
                onMobileSignIn = navigateToSignInWithMobile
            ),
            modifier = Modifier.fillMaxWidth()
        )
        spacerHeight(8f)
        // The terms link gets the connection flag as showContactLink, together with the web-view
        // and event callbacks.
        TermsLink(
            navigateToWebView = SignInContactAction(
                context = context,
                showContactLink = connected,
                onOpenUrl = navigateToWebView,
                onEvent = onEvent
            )
        )
    }
    // The alert appears whenever alertConfig is non-null; a missing title or message falls back to
    // generic strings, and a button label stays null when its text resource is not set.
    if (state.alertConfig != null) {
        val config = state.alertConfig
        errorAlert(
            title = stringResource(config?.title ?: R.string.something_went_wrong),
            message = stringResource(config?.message ?: R.string.please_try_again),
            negativeBtn = config?.negativeButtonText?.let { stringResource(it) },
            onNegativeClick = config?.onNegativeClick,
            positiveBtn = config?.positiveButtonText?.let { stringResource(it) },
            onPositiveClick = config?.onPositiveClick
        )
    }

}

private fun isValidEmail(email: String): Boolean {
    return Regex("^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?\$").matches(email)
}
