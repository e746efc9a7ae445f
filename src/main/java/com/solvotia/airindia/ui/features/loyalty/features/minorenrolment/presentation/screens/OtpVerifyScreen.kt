/*
 * Renders the step of a minor's loyalty enrolment where a one-time code sent to an email address
 * or a phone number is entered and confirmed, with the channel chosen by
 * otpUiState.otpFeatureFlag. The screen holds the typed code as local Compose state and passes all
 * other decisions up through its callbacks: verify, retry, clear error, back, success navigation
 * and the web view. otpUiState supplies the error text, retry counts, loading flag and alert
 * config, and timerState supplies the countdown that gates the retry action. Analytics page and
 * button names follow the same email-or-mobile choice.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens

import analytics.trackLinkClick
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model.OtpFeature
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.OtpUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.TimerUIState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBox
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBoxText
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimary
import com.solvotia.airindia.ui.ui.theme.aiGreenG400
import com.solvotia.airindia.ui.ui.theme.aiGreenG50Loyalty
import com.solvotia.airindia.ui.ui.theme.aiGreenG900
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTransparentBlack40
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.util.Locale
import app.validation.maskEmail
import otpfield.OtpTextField
import popup.AlertPopup
import popup.ProgressLoader
import spacing.VerticalSpacer
import text.StyledText
import text.TextWeight
import topbar.LabeledButton

@Composable
fun OtpVerifyScreen(
    otpUiState: OtpUIState,
    emailId: String,
    phoneNumber: String,
    onVerifyEmailOtp: (String, () -> Unit) -> Unit,
    onRetryClick: (String) -> Unit,
    onBackPressed: () -> Unit,
    clearError: () -> Unit,
    navigateToSuccess: () -> Unit,
    timerState: TimerUIState,
    navigateToWebView: (String, String) -> Unit
) {
    // The Context is read here because the alert's negative-click lambda is not composable and so
    // has to resolve its title with context.getString instead of stringResource.
    val context = LocalContext.current
    // OTP input value
    var otp by remember { mutableStateOf("") }

    // Keyed on the error text, so it re-runs only when the message changes; showing the same
    // message twice in a row does not clear the field again. On first composition it clears the
    // code only if an error is already present.
    LaunchedEffect(otpUiState.errorMessage) {
        if (otpUiState.errorMessage != null) {
            otp = ""
        }
    }
    // Clears the typed code whenever the channel changes, for example moving from the email code
    // to the mobile code, so digits from one step never carry into the next; it also runs once on
    // first composition, when the code is already empty.
    val otpFeature = otpUiState.otpFeatureFlag
    LaunchedEffect(otpFeature) {
        otp = ""
    }
    // Any flag other than OTP_EMAIL is reported as the mobile page, so the analytics names stay in
    // step with the Confirm click names further down.
    if (otpUiState.otpFeatureFlag == OtpFeature.OTP_EMAIL) {
        OnPageLoadEvent("Minor - Email - OTP")
    } else {
        OnPageLoadEvent("Minor - Mobile - OTP")
    }
    // Resolved during composition and wrapped once, because InfoAlertBox takes an InfoAlertBoxText
    // rather than a raw string.
    val text = stringResource(R.string.otp_verified_success_message)
    val emailVerifiedText = InfoAlertBoxText.Normal(text)

    //to hide keyboard upon focus
    val keyboardController = LocalSoftwareKeyboardController.current

    // main scaffold
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            LabeledButton(
                imageResId = R.drawable.ic_back,
                onClick = onBackPressed,
                label = stringResource(R.string.back).uppercase(Locale.ROOT),
                textColor = aiWhite,
            )
        }
    ) { scaffoldPadding ->

        // main container
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
                .background(aiGreyG50)
        ) {
            Column(
                modifier = Modifier.background(aiGreyG50)
            ) {
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    colors = CardDefaults.cardColors(containerColor = aiWhite),
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
                    ) {
                        // The green confirmation box appears only on the mobile step and shows the
                        // otp_verified_success_message text above the mobile instructions; the
                        // email step shows no box.
                        if (otpUiState.otpFeatureFlag == OtpFeature.OTP_MOBILE) {
                            InfoAlertBox(
                                text = emailVerifiedText,
                                textColor = aiGreenG900,
                                iconColor = aiGreenG400,
                                borderColor = aiGreenG400,
                                backgroundColor = aiGreenG50Loyalty,
                                icon = R.drawable.ic_green_tick,
                                iconSize = 20.dp,
                            )
                            VerticalSpacer(24.dp)
                        }
                        // The description resource is picked the same way as the page name: the
                        // email text for OTP_EMAIL and the phone-number text for every other flag.
                        val description = stringResource(
                            if (otpUiState.otpFeatureFlag == OtpFeature.OTP_EMAIL) {
                                R.string.otp_screen_description
                            } else {
                                R.string.otp_screen_description_pn
                            }
                        )

                        StyledText(
                            text = description,
                            style = AITypography.current.subTitleM,
                            color = aiGreyG900
                        )
                        // Email addresses are masked by maskEmail; phone numbers are masked inline
                        // by replacing every character except the last three with X. For example,
                        // "12345678" (8 characters) becomes "XXXXX" plus "678". A value of three
                        // characters or fewer, including an empty one, is shown unchanged.
                        val maskedInfo = if (otpUiState.otpFeatureFlag == OtpFeature.OTP_EMAIL) {
                            maskEmail(emailId)
                        } else {
                            // keep only the last three digits visible
                            if (phoneNumber.length <= 3) {
                                phoneNumber
                            } else {
                                val maskedPart = "X".repeat(phoneNumber.length - 3)
                                maskedPart + phoneNumber.takeLast(3)
                            }
                        }
                        val label = stringResource(R.string.otp_input_label)
                        // The label and the masked value are joined with a single space into one
                        // text line.
                        val maskedValue = "$label $maskedInfo"

                        StyledText(
                            text = maskedValue,
                            style = AITypography.current.bodyLarge,
                            color = aiTransparentBlack40,
                            modifier = Modifier.padding(top = 24.dp)
                        )


                        // Editing the code first clears any visible error through clearError, so
                        // the red state disappears as soon as the user types. The keyboard is
                        // hidden whenever the field reports focus, and the value is stored either
                        // way.
                        OtpTextField(
                            value = otp,
                            onValueChange = { value, isFocused ->
                                if (isFocused) {
                                    keyboardController?.hide()
                                }
                                if(otpUiState.errorMessage != null) { clearError() }
                                otp = value // Update OTP value dynamically, regardless of focus
                            },
                            modifier = Modifier.padding(top = 16.dp),
                            isError = otpUiState.errorMessage != null,
                            helperText = otpUiState.errorMessage,
                        )
                        // This white column holds the retry information row under the code field.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(aiWhite)
                                .padding(top = 16.dp),
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The messages are chosen in this order. Equal counts give the
                                // start message, zero gives the no-retries message, and anything
                                // else shows the remaining count. Because the comparison is on
                                // nullable values, both counts being null also counts as equal.
                                // For example, maximumRetry 3 and remainingRetry 2 show
                                // otp_info_retry with 2, and a null remainingRetry with a non-null
                                // maximum reaches the last branch and shows 0.
                                val retry = otpUiState.remainingRetry
                                val max = otpUiState.maximumRetry
                                when {
                                    retry == max -> {
                                        StyledText(
                                            text = stringResource(R.string.otp_info_start),
                                            style = AITypography.current.bodyMedium,
                                            color = aiTextBody,
                                            fontWeight = TextWeight.Normal
                                        )
                                    }
                                    // Reached only when the counts differ and remainingRetry is 0.
                                    // In that case showRetryOption is false and the fallback below
                                    // needs a null count, so no retry control is drawn at all.
                                    retry == 0 -> {
                                        StyledText(
                                            text = stringResource(R.string.otp_info),
                                            style = AITypography.current.bodyMedium,
                                            color = aiTextBody,
                                            fontWeight = TextWeight.Normal
                                        )
                                    }
                                    else -> {
                                        StyledText(
                                            text = stringResource(R.string.otp_info_retry, (otpUiState.remainingRetry ?: 0)),
                                            style = AITypography.current.bodyMedium,
                                            color = aiTextBody,
                                            fontWeight = TextWeight.Normal
                                        )
                                    }
                                }

                                // The null check before !! means the force-unwrap runs only on a
                                // non-null count; the retry control is offered only while at least
                                // one attempt remains.
                                val showRetryOption = otpUiState.remainingRetry != null && otpUiState.remainingRetry!! > 0

                                if (showRetryOption) {
                                    // The countdown label is drawn only while time is left, for
                                    // example "30s", and it disappears at 0.
                                    if (timerState.remainingTime != 0) {
                                        StyledText(
                                            text = "${timerState.remainingTime}s",
                                            style = AITypography.current.buttonSmall,
                                            color = aiButtonPrimary,
                                            fontWeight = TextWeight.Normal
                                        )
                                    }

                                    // retry is only allowed once the timer has run out
                                    val onRetry: () -> Unit = {
                                        if (timerState.remainingTime == 0) {
                                            // The retry callback always receives emailId, on both
                                            // the email and the mobile step; choosing what to
                                            // resend is left to the caller.
                                            onRetryClick(emailId)
                                        }
                                    }
                                    // Clicks are always accepted, but onRetry ignores them until
                                    // the timer reaches 0. The 0.5 alpha is the only visual sign
                                    // that retry is not yet available.
                                    Row(
                                        modifier = Modifier
                                            .clickable(onClick = onRetry)
                                            .alpha(if (timerState.remainingTime == 0) 1f else 0.5f),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Retry icon
                                        val imageDescriptionRetry =
                                            stringResource(R.string.icon_content_description)
                                        // This icon and label form the clickable retry control;
                                        // the alpha above dims both while the countdown runs.
                                        Icon(
                                            modifier = Modifier.size(16.dp),
                                            painter = painterResource(R.drawable.ic_refresh_loyalty),
                                            contentDescription = imageDescriptionRetry,
                                            tint = aiButtonPrimary
                                        )
                                        // padding(4.dp) on an otherwise empty Spacer gives it 4dp
                                        // on every side, leaving roughly an 8dp gap between the
                                        // icon and the label.
                                        Spacer(modifier = Modifier.padding(4.dp))
                                        StyledText(
                                            text = stringResource(R.string.perform_otp_retry),
                                            style = AITypography.current.buttonSmall,
                                            color = aiButtonPrimary,
                                            fontWeight = TextWeight.Normal
                                        )
                                    }
                                } else {
                                    // The fallback appears only when the retry count is unknown
                                    // and an error is showing. Its click calls onRetryClick
                                    // directly without checking the timer, so only the opacity
                                    // reflects the countdown here.
                                    if (otpUiState.remainingRetry == null && otpUiState.errorMessage != null) {
                                        val onRetry: () -> Unit = {
                                            onRetryClick(emailId)
                                        }
                                        // fillMaxWidth with Arrangement.End pushes this control to
                                        // the right edge, because this branch draws no countdown
                                        // text beside it.
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clickable(onClick = onRetry)
                                                .alpha(if (timerState.remainingTime == 0) 1f else 0.5f),
                                            horizontalArrangement = Arrangement.End
                                        ) {
                                            // Retry icon
                                            val imageDescriptionRetry =
                                                stringResource(R.string.icon_content_description)
                                            // The icon and label are the same as in the main retry
                                            // control, so both paths look alike to the user.
                                            Icon(
                                                modifier = Modifier.size(16.dp),
                                                painter = painterResource(R.drawable.ic_refresh_loyalty),
                                                contentDescription = imageDescriptionRetry,
                                                tint = aiButtonPrimary
                                            )
                                            Spacer(modifier = Modifier.padding(4.dp))
                                            StyledText(
                                                text = stringResource(R.string.perform_otp_retry),
                                                style = AITypography.current.buttonSmall,
                                                color = aiButtonPrimary,
                                                fontWeight = TextWeight.Normal
                                            )
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
                // weight(1f) with Arrangement.Bottom lets this column take the height left under
                // the card and pins the Confirm button to the bottom of the screen.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // Confirm is enabled only when exactly six characters have been typed. Because
                    // errors and channel changes reset the code to empty, the button is disabled
                    // again after either one.
                    ActionButton(
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.confirm),
                        textStyle = AITypography.current.buttonMedium,
                        isEnabled = otp.length == 6,
                        cornerRadius = 10.dp,
                        onClick = {
                            if (otpUiState.otpFeatureFlag == OtpFeature.OTP_EMAIL) {
                                // The email page and button names are logged here; every other
                                // flag uses the mobile names in the else branch.
                                trackLinkClick(
                                    pageName = "Minor - Email - OTP",
                                    buttonName = "Minor - Email - OTP - Confirm"
                                )
                            } else {
                                trackLinkClick(
                                    pageName = "Minor - Mobile - OTP",
                                    buttonName = "Minor - Mobile - OTP - Confirm"
                                )
                            }
                            onVerifyEmailOtp(otp, navigateToSuccess)
                        }
                    )
                }
            }
            // The loader is drawn after the main column inside the same Box, so it sits on top of
            // the form while otpUiState.loading is true.
            if (otpUiState.loading) {
                ProgressLoader(isLoading = true)
            }
            // Missing title or message fall back to the generic alert strings. Button labels are
            // resource ids, resolved here only when present, so a null id leaves that button's
            // text null.
            if (otpUiState.alertConfig != null) {
                val alertConfig = otpUiState.alertConfig
                // The negative button first runs the config's own handler and then always opens
                // the loyalty contact-us support page in the web view, titled with the contact_us
                // string. The positive button is wired straight to the config's handler.
                AlertPopup(
                    title = alertConfig?.title ?: stringResource(R.string.alert_title),
                    message = alertConfig?.message ?: stringResource(R.string.alert_message),
                    negativeButtonText = alertConfig?.negativeButtonText?.let { stringResource(it) },
                    onNegativeClick = {
                        alertConfig?.onNegativeClick?.invoke()
                        navigateToWebView(
                            "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                            context.getString(R.string.contact_us)
                        )
                    },
                    positiveButtonText = alertConfig?.positiveButtonText?.let { stringResource(it) },
                    onPositiveClick = alertConfig?.onPositiveClick,
                )
            }
        }
    }
}
