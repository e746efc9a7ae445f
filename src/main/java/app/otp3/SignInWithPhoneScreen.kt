/*
 * Builds the phone-number sign-in screen. The route collects the view model's state and passes
 * every user action back to it as an event, while navigation stays in callbacks supplied by the
 * caller. The content composable draws a loader, the phone field with its country-code controls,
 * the continue and email buttons and the terms link inside a shared sign-in background. It then
 * overlays a country-code picker or an alert when the state asks for one. Data moves one way:
 * input becomes an event, the view model updates state, and recomposition redraws the field,
 * button enablement and dialogs.
 */
package app.otp3

import analytics.AnalyticsTracker
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.signin.SignInWithPhoneViewModel
import app.otp2.AILoyaltyOutlinedTextField
import app.typography.AppColors
import app.ui.bottomsheet.LabelText
import app.ui.bottomsheet.SignInBackgroundScreen
import app.ui.bottomsheet.TermsLink
import app.ui.bottomsheet.showSectionLabel
import app.ui.button.style.ButtonBorderStyle
import app.ui.button.style.ButtonColorStyle
import app.ui.button2.OutlinedButton
import app.ui.lottie.AISpacerWithWidth
import app.ui2.AILoader
import app.ui2.AlertDialog
import app.validation.AuthErrorCode
import app.ui.text.signUpAnnotatedString
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.SignInWithPhoneEvent
import com.solvotia.airindia.ui.features.authentication.presentation.state.SignInWithPhoneUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.LocalAICustomTypography

/**
 * Navigation entry point. The view model defaults to a Hilt-provided instance, so a caller can
 * pass its own instead.
 */
@Composable
fun SignInWithPhoneRoute(
    viewModel: SignInWithPhoneViewModel = hiltViewModel(),
    navigateToOtpVerification: (String, String) -> Unit,
    navigateToSignInWithEmail: () -> Unit,
    navigateToSignUp: () -> Unit,
    navigateBack: () -> Unit,
    onMultiUserSuccess: () -> Unit,
    navigateToWebView: (url: String, title: String) -> Unit,
    isNetworkConnected: Boolean,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so changes made while the screen is
    // in the background are picked up when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The page name reported here is the same one the sign-up link tracking below uses.
    OnPageLoadEvent("Sign In Page - Mobile")

    // viewModel::onEvent is the single event sink, so the content composable never touches the
    // view model directly and can be driven by any state and handler.
    SignInWithPhoneContent(
        uiState = uiState,
        navigateToSignInWithEmail = navigateToSignInWithEmail,
        navigateToSignUp = navigateToSignUp,
        navigateToOtpVerification = navigateToOtpVerification,
        triggerEvent = viewModel::onEvent,
        navigateToWebView = navigateToWebView,
        onMultiUserSuccess = onMultiUserSuccess,
        navigateBack = navigateBack,
        isNetworkConnected = isNetworkConnected,
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState
    )
}

/**
 * Holds no state of its own. All data arrives in uiState, and all actions leave through
 * triggerEvent or the navigation lambdas.
 */
@Composable
fun SignInWithPhoneContent(
    uiState: SignInWithPhoneUIState,
    navigateToSignInWithEmail: () -> Unit,
    navigateToSignUp: () -> Unit,
    navigateToOtpVerification: (String, String) -> Unit,
    triggerEvent: (SignInWithPhoneEvent) -> Unit,
    navigateToWebView: (url: String, title: String) -> Unit,
    onMultiUserSuccess: () -> Unit,
    navigateBack: () -> Unit,
    isNetworkConnected: Boolean,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState
) {
    // Composition locals can't be read inside click lambdas, so they are captured here. The
    // context goes to the login event and to the terms title lookup.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // The loader is emitted before and outside the background screen, so it is drawn in addition
    // to the form rather than replacing it.
    if (uiState.isLoading) {
        AILoader(isLoading = true, onDismiss = {})
    }

    val title = stringResource(app.R.string.sign_in_with_phone)
    val headerText = signUpAnnotatedString()

    SignInBackgroundScreen(
        headerText,
        title,
        {
            // The sign-up link is tracked under the mobile sign-in page name before navigating.
            // The last two tracking arguments are null for this link.
            AnalyticsTracker.trackLinkClick(
                "Sign In Page - Mobile",
                "Sign In Mobile - Sign Up",
                null,
                null
            )
            navigateToSignUp()
        },
        navigateBack,
        true,
        updateBaseUIState,
        baseUIState
    ) {
        // The heading reuses the title resource, upper-cased.
        Text(
            text = stringResource(app.R.string.sign_in_with_phone).uppercase(),
            color = AiButtonPrimaryBackground,
            textAlign = TextAlign.Start,
            style = LocalAICustomTypography.current.h6
        )

        // Each keystroke becomes an OnPhoneNumberChanged event. The field shows
        // uiState.phoneNumber, so typed text appears only after the view model writes it back into
        // state. Focus changes send the error-update event, and both icons raise country-code
        // events.
        AILoyaltyOutlinedTextField(
            value = uiState.phoneNumber,
            onValueChange = { value -> triggerEvent(SignInWithPhoneEvent.OnPhoneNumberChanged(value)) },
            label = stringResource(app.R.string.label_hint_phone_number),
            isError = uiState.phoneNumberError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            showTrailingIcon = true,
            trailingIconRes = app.R.drawable.ic_ai_chevron_down,
            onTrailingIconClick = { triggerEvent(SignInWithPhoneEvent.OnCountryPickerVisibilityChanged(true)) },
            onFocusChanged = { focusState -> triggerEvent(SignInWithPhoneEvent.OnPhoneNumberErrorUpdate(focusState.isFocused)) },
            showLeadingIcon = true,
            onLeadingIconClick = { triggerEvent(SignInWithPhoneEvent.OnCountryCodeChanged(it)) },
            leadingText = uiState.countryCodeForPhone
        )

        showSectionLabel(app.R.string.boarding_passes)

        // The button is enabled only while uiState.enableSignInButton is true. On click, clearing
        // focus fires the field's onFocusChanged with isFocused false, so the error-update event
        // goes out before the login event. onSuccess uses the country code and number from the
        // state this button was composed with.
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.enableSignInButton,
            text = stringResource(app.R.string.label_continue),
            onClick = {
                focusManager.clearFocus()
                triggerEvent(
                    SignInWithPhoneEvent.OnLoginClick(
                        context = context,
                        isConnected = isNetworkConnected,
                        onSuccess = {
                            navigateToOtpVerification(uiState.countryCodeForPhone, uiState.phoneNumber)
                        },
                        onMultiUserSuccess = onMultiUserSuccess,
                        onFailureAlertClick = { url -> navigateToWebView(url, "") }
                    )
                )
            }
        )

        LabelText(text = stringResource(id = app.R.string.label_or))

        // This secondary button has a red 1 dp border and custom colours. It navigates without
        // sending any event, so it works even while the continue button is disabled.
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            border = ButtonBorderStyle(border = BorderStroke(1.dp, AiRedR500)),
            colors = ButtonColorStyle(
                AppColors.buttonText,
                ButtonDefaults.buttonColors(
                    AppColors.buttonBackground,
                    AppColors.buttonContent,
                    AppColors.buttonBackground,
                    AppColors.buttonDisabledContent
                )
            ),
            text = stringResource(app.R.string.sign_in_with_email_button),
            onClick = {
                navigateToSignInWithEmail()
            }
        )

        // Adds 8 units of spacing between the email button and the terms link.
        AISpacerWithWidth(size = 8)

        // When offline, the terms link sends ShowNetworkError through the view model instead of
        // opening the web view. When online, it opens the terms page with the localized terms
        // title.
        TermsLink(
            navigateToWebView = {
                if (!isNetworkConnected) {
                    triggerEvent(
                        SignInWithPhoneEvent.ShowNetworkError
                    )
                } else {
                    navigateToWebView("https://www.airline.example/in/en/loyalty-club/about/terms-conditions.html", context.getString(app.R.string.t_and_c))
                }
            }
        )
    }

    // The picker is shown while the flag is set. A selection is converted with toString and sent
    // as OnCountryCodeChanged, and dismissal sends a visibility event with false. Hiding the
    // picker therefore depends on how the view model handles these events.
    if (uiState.showCountryCodeDialogForPhone) {
        CoreUIInteractor(
            screen = CoreScreen.COUNTRY_CODE_PICKER,
            data = null,
            onSuccessCallback = { countryCode, _, _ ->
                triggerEvent(SignInWithPhoneEvent.OnCountryCodeChanged(countryCode.toString()))
            },
            onDismiss = {
                triggerEvent(SignInWithPhoneEvent.OnCountryPickerVisibilityChanged(false))
            }
        )
    }

    val alert = uiState.alertConfig
    // Any non-null config shows the dialog. Title and message fall back to generic try-again
    // resources when the config leaves them null, and each button text stays null when no resource
    // id is set.
    if (uiState.alertConfig != null) {
        AlertDialog(
            title = stringResource(alert?.title ?: app.R.string.alert_title_try_again),
            message = stringResource(alert?.message ?: app.R.string.alert_msg_something_went_wrong),
            dismissButtonText = alert?.negativeButtonText?.let { stringResource(it) },
            onDismissClick = alert?.onNegativeClick,
            confirmButtonText = alert?.positiveButtonText?.let { stringResource(it) },
            onConfirmClick = {
                alert?.onPositiveClick?.invoke()
                if (alert?.errorType == AuthErrorCode.MINOR_USER_SIGNUP_DENIED) {
                    // After the positive action runs, a minor-user sign-up denial also sends the
                    // user to the email sign-in screen.
                    navigateToSignInWithEmail()
                }
            }
        )
    }
}
