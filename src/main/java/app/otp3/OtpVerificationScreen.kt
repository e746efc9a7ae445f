/*
 * Shows the one-time-code entry step of sign-in. The outer composable copies the route's e-mail,
 * phone and country code into the view model's state flow, collects that state, and passes it to a
 * stateless content composable along with the view model's event handler. The content draws only
 * from that state and sends user actions back as OTPVerificationEvent values (text change, focus
 * change, resend, proceed), so the view model decides what changes. Leaving the screen happens
 * only through the callbacks passed in. Two dialogs can sit on top: a login-error dialog owned by
 * the outer composable and a general one driven by alertConfig.
 */
package app.otp3

import analytics.logAnalyticsEvent
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import button.AIButtonThree
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.solvotia.airindia.ui.features.authentication.presentation.state.OtpVerificationUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiBlack50
import com.solvotia.airindia.ui.ui.theme.AiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.AiGray
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiRed500
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import dialog.AlertDialog
import dialog.renderSection
import app.ui.bottomsheet.SignInBackgroundScreen
import app.ui.bottomsheet.showSectionLabel
import spacer.VerticalSpacer
import textinput.AITextInputOne
import app.auth.signin.OtpVerificationViewModel
import androidx.compose.runtime.LaunchedEffect
import app.validation.maskEmail
import kotlinx.coroutines.flow.update

/**
 * enabled defaults to baseUIState.isConnected and is forwarded as the isConnected flag of the
 * proceed event, so a caller that overrides it changes what the view model is told about
 * connectivity.
 */
@Composable
fun OtpVerificationScreen(
    viewModel: OtpVerificationViewModel = hiltViewModel(),
    clearAuthenticationBackStack: () -> Unit,
    backToSignIn: () -> Unit,
    navigateToWebView: (String, String) -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    email: String,
    phoneNumber: String,
    countryCode: String,
    enabled: Boolean = baseUIState.isConnected
) {
    // The route's arguments are "" when absent; the state holds null for them. The masked text
    // is the e-mail, otherwise the country code and the number with all but its last three
    // digits hidden.
    LaunchedEffect(email, phoneNumber, countryCode) {
        // The effect runs again whenever any of the three keys changes. update replaces the whole
        // state in one step, so other fields are kept. For example, phone "9876543210" with code
        // "+91" gives "+91 XXXXXXX210", and a number of three digits or fewer is shown in full. A
        // non-empty e-mail always wins over the phone.
        viewModel.uiState.update {
            it.copy(
                email = email.ifEmpty { null },
                phoneNumber = phoneNumber.ifEmpty { null },
                countryCode = countryCode.ifEmpty { null },
                maskedPhoneNumberOrEmail = email.ifEmpty { null }?.let { maskEmail(it) }
                    ?: ("$countryCode " + if (phoneNumber.length > 3) "X".repeat(phoneNumber.length - 3) + phoneNumber.takeLast(3) else phoneNumber)
            )
        }
    }
    // LaunchedEffect runs after the first composition, so the first frame can still show the state
    // values from before the route's arguments were applied.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The same screen name is the first argument of the back-to-sign-in analytics event in the
    // content below.
    OnPageLoadEvent("Sign In - Enter OTP Screen")
    // loginError is a nullable flag. The dialog is composed only while it is true, so it stays up
    // until the view model changes that field. Null and false both show nothing.
    uiState.loginError?.let { errorDialogVisible ->
        if (errorDialogVisible) AlertDialog(
            title = stringResource(id = R.string.login_error_title),
            message = stringResource(id = R.string.login_error_message),
            positiveButtonText = stringResource(id = R.string.ok),
            onPositiveClick = { viewModel.setResendEnabled(false) })
    }
    // viewModel::onEvent is the single event sink for the content, and
    // clearAuthenticationBackStack becomes the success callback carried by the proceed event.
    OtpVerificationContent(
        uiState = uiState,
        onSuccess = clearAuthenticationBackStack,
        backToSignIn = backToSignIn,
        triggerEvent = viewModel::onEvent,
        navigateToWebView = navigateToWebView,
        enabled = enabled,
        baseUIState,
        updateBaseUIState = updateBaseUIState
    )
}

@Composable
fun OtpVerificationContent(
    uiState: OtpVerificationUIState,
    onSuccess: () -> Unit,
    backToSignIn: () -> Unit = {},
    triggerEvent: (OTPVerificationEvent) -> Unit,
    navigateToWebView: (String, String) -> Unit,
    enabled: Boolean,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit
) {
    // Both are read during composition so that the click lambdas below can use them later. The
    // context travels inside the resend event.
    val focusManager: FocusManager = LocalFocusManager.current
    val context: Context = LocalContext.current
    // This label is rebuilt on every recomposition. For countDownTime 45 it reads as the enter-OTP
    // prompt, a space, then "45s" in bold.
    val countDownText = buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
            append(stringResource(id = R.string.enter_otp))
        }
        ExtensionFunctions.appendSpace(this)
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append("${uiState.countDownTime}s")
        }
    }

    // While isLoading is true, renderSection is called before the rest of the screen. The form is
    // still composed after it.
    if (uiState.isLoading) renderSection(true) {}
    // The label is two-toned: the go-back words in the dark heading color, then the sign-in link
    // words in light blue. Each part has its first letter upper-cased.
    val goBackText = buildAnnotatedString {
        withStyle(
            style = AITypography.current.bodyMedium.toSpanStyle()
                .copy(color = AiTextHeadingDark)
        ) {
            append(
                ExtensionFunctions.toUpperCaseFirstLetter(
                    stringResource(id = R.string.go_back_label)
                )
            )
        }

        ExtensionFunctions.appendSpace(this)
        withStyle(
            style = AITypography.current.bodyMedium.toSpanStyle()
                .copy(color = AiLightBlue500)
        ) {
            append(
                ExtensionFunctions.toUpperCaseFirstLetter(
                    stringResource(id = R.string.signin_code_back)
                )
            )
        }
    }

    // The third argument logs an analytics event and then goes back. The fourth passes
    // backToSignIn itself, so that path sends no event.
    SignInBackgroundScreen(
        goBackText,
        stringResource(id = R.string.enter_7_digit_otp),
        {
            // Log the back-to-sign-in click before leaving the OTP screen
            logAnalyticsEvent(
                "Sign In - Enter OTP Screen",
                "Sign In - EnterOtp - Back To Sign In",
                null,
                null
            )
            backToSignIn()
        },
        backToSignIn,
        true,
        updateBaseUIState,
        baseUIState
    ) {
        Text(
            text = stringResource(R.string.enter_7_digit_otp).uppercase(),
            color = AiButtonPrimaryBackground,
            textAlign = TextAlign.Start,
            style = AITypography.current.h6
        )
        // phoneNumber is null when the route had no phone, so the identity subtitle and the SMS
        // label below appear only for the phone flow.
        if (uiState.phoneNumber != null) {
            Text(
                text = stringResource(id = R.string.verify_your_identity_by_entering_the_otp_code),
                color = AiBlack50,
                textAlign = TextAlign.Start,
                style = AITypography.current.subtitleLN
            )
        }
        // The prefix and the masked value are joined with nothing between them.
        Text(
            text = "${stringResource(R.string.text_otp_sent)}${uiState.maskedPhoneNumberOrEmail}",
            color = AiBlack.copy(alpha = 0.4f),
            style = AITypography.current.bodyMedium
        )
        // Every keystroke is sent as OnOTPChanged, and the field only shows uiState.otp back. When
        // otpErrorText is null, the error message falls back to incorrect_otp.
        AITextInputOne(value = uiState.otp,
            label = stringResource(id = R.string.six_digit_otp),
            onValueChange = {
                triggerEvent(OTPVerificationEvent.OnOTPChanged(it))
            },
            isError = uiState.otpError,
            errorMessage = stringResource(id = uiState.otpErrorText ?: R.string.incorrect_otp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onFocusChanged = { isFocused ->
                triggerEvent(OTPVerificationEvent.OnOTPErrorUpdate(isFocused = isFocused))
            })
        // The countdown and the resend row exclude each other: one needs a non-zero time, the
        // other needs zero. When attemptCount is 0 and the time is 0, neither is shown.
        if (uiState.countDownTime != 0) {
            if (uiState.phoneNumber != null) showSectionLabel(R.string.via_sms_on_below_number)
            Text(
                text = countDownText, style = AITypography.current.bodyMedium,
                color = AiGray
            )
        }
        if (uiState.attemptCount != 0 && uiState.countDownTime == 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(text = stringResource(id = R.string.resend_otp_label),
                    style = AITypography.current.buttonSmall,
                    color = AiRed500,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.composed {
                        // Resend carries the context and a failure callback that opens the given
                        // URL in the web view with an empty second argument.
                        clickable {
                            triggerEvent(
                                OTPVerificationEvent.OnResendOTP(
                                    context = context,
                                    onFailureAlertClick = { url -> navigateToWebView(url, "") }
                                )
                            )
                        }
                    })
            }
            VerticalSpacer(12)
        }
        // The button is enabled only when enableOTPVerifyButton is true. Clearing focus first
        // makes the field report isFocused false, so an OnOTPErrorUpdate is sent as well as
        // OnProceedOTP.
        AIButtonThree(modifier = Modifier.fillMaxWidth(),
            typographyAIM = AITypography.current.buttonMedium,
            isEnabled = uiState.enableOTPVerifyButton,
            onClick = {
                focusManager.clearFocus()
                triggerEvent(
                    OTPVerificationEvent.OnProceedOTP(
                        isConnected = enabled,
                        onSuccess = onSuccess,
                        onFailureAlertClick = { url -> navigateToWebView(url, "") }
                    )
                )
            },
            buttonText = ExtensionFunctions.toUpperCaseFirstLetter(stringResource(id = R.string.proceed)))
    }

    // A missing title or message falls back to the generic strings. A null button text is passed
    // as null rather than resolved. This dialog and the login-error dialog can both be composed at
    // the same time.
    uiState.alertConfig?.let { alertConfig: AlertConfig ->
        AlertDialog(
            title = stringResource(id = alertConfig.title ?: R.string.something_went_wrong),
            message = stringResource(
                id = alertConfig.message ?: R.string.something_went_wrong_try_again_later
            ),
            negativeButtonText = alertConfig.negativeButtonText?.let {
                stringResource(id = it)
            },
            onNegativeClick = alertConfig.onNegativeClick,
            positiveButtonText = alertConfig.positiveButtonText?.let {
                stringResource(id = it)
            },
            onPositiveClick = alertConfig.onPositiveClick
        )
    }
}
