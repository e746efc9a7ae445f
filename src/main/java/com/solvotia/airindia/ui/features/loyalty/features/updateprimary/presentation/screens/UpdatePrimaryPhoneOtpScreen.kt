/*
 * Renders the OTP step for changing a primary phone number. UpdatePrimaryPhoneOtpContent is
 * stateless: it draws the title, an optional warning, the phone number, the OTP input, a timer or
 * resend area and a submit button, all from an UpdatePrimaryPhoneOtpState, and reports user
 * actions through lambdas. UpdatePrimaryPhoneOtpScreen collects that state from the view model and
 * shows a loading section and alert dialogs chosen by the alert type. It wraps the content in a
 * sign-in background scaffold and routes verify, resend and OTP edits to the view model, passing
 * the navigation callbacks into those calls. Focus is cleared when the keyboard hides and before
 * verification starts.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import button.PrimaryButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBox
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBoxText
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryPhoneOtpState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiGray
import com.solvotia.airindia.ui.ui.theme.AiGrayG900
import com.solvotia.airindia.ui.ui.theme.AiGrey49
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import com.solvotia.airindia.ui.ui.theme.AiOrange0400
import com.solvotia.airindia.ui.ui.theme.AiOrange500
import com.solvotia.airindia.ui.ui.theme.AiOrangeLow
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import dialog.AlertDialog
import app.ui2.Section
import header.signInHeaderText
import icon.AIIcon
import icon.IconOption
import java.util.Locale
import keyboard.KeyboardVisibilityEffect
import otp.OtpTextField
import app.ui.bottomsheet.SignInBackgroundScreen
import spacer.HorizontalSpacer
import spacer.VerticalSpacer
import text.AIText
import text.TextOption

/**
 * Emits its texts, box, card and button directly with no layout container of its own, so the
 * caller's content slot decides how they stack.
 */
@Composable
fun UpdatePrimaryPhoneOtpContent(
    uiState: UpdatePrimaryPhoneOtpState,
    verifyOtp: () -> Unit,
    resendOtp: () -> Unit,
    updateOtp: (String) -> Unit,
    clearFocus: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Built on every recomposition even when the timer is hidden. The label is regular weight,
    // then a space, then the bold timer value followed by a suffix with no space, so a timerValue
    // of 30 reads "<label> 30<suffix>".
    val timerText = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight(400))) {
            append(stringResource(2131888187))
        }
        with(ExtensionFunctions) { appendSpace() }
        withStyle(SpanStyle(fontWeight = FontWeight(700))) {
            append("${uiState.timerValue}" + stringResource(2131887961))
        }
    }
    // Has three spans separated by single spaces, with only the count in bold, so a retryCount of
    // 2 reads "<label> 2 <text>". It is shown only when the timer has stopped and retries remain.
    val retryText = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight(400))) {
            append(stringResource(2131888475))
        }
        with(ExtensionFunctions) { appendSpace() }
        withStyle(SpanStyle(fontWeight = FontWeight(700))) {
            append(uiState.retryCount.toString())
        }
        with(ExtensionFunctions) { appendSpace() }
        withStyle(SpanStyle(fontWeight = FontWeight(400))) {
            append(stringResource(2131887405))
        }
    }
    val title = stringResource(2131888285).uppercase(Locale.ROOT)
    AIText(
        text = title,
        color = AiGrayG900,
        textAlign = TextAlign.Start,
        style = AITypography.current.h6,
        option = TextOption.Default(0)
    )
    AIText(
        text = stringResource(2131888489),
        color = AiGray,
        textAlign = TextAlign.Start,
        style = AITypography.current.bodyMedium,
        option = TextOption.Default(0)
    )
    // warningMessage holds a string resource id, and the alert box is drawn only when it is
    // non-null.
    uiState.warningMessage?.let { warningMessage ->
        InfoAlertBox(
            InfoAlertBoxText.Normal(stringResource(warningMessage)),
            AiGreyG900,
            AiOrange0400,
            AiOrangeLow,
            2131231627,
            20.dp,
            AiOrange500,
            8.dp,
            Alignment.Top,
            textStyle = AITypography.current.bodyMedium
        )
    }
    // clip comes before background so the fill follows the rounded corners. padding comes after
    // background so the inset sits inside the grey card.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM))
            .fillMaxWidth()
            .background(AiGreyG50)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        AIText(
            text = stringResource(2131888343),
            color = AiBlack,
            textAlign = TextAlign.Start,
            style = AITypography.current.subTitleLN,
            option = TextOption.Default(0)
        )
        // The trailing space after the label keeps it from running into the number, which is
        // styled as a separate span.
        val phoneLabel = stringResource(2131886769)
        val phoneText = buildAnnotatedString {
            withStyle(AITypography.current.bodyMedium.toSpanStyle()) {
                append("$phoneLabel ")
            }
            withStyle(AITypography.current.subTitleMNR.toSpanStyle()) {
                append(uiState.phoneWithCountryCode)
            }
        }
        AIText(
            text = phoneText,
            color = AiTextBody,
            textAlign = TextAlign.Start,
            option = TextOption.Default(0)
        )
        // The field is driven by uiState.otp, so each keystroke makes a round trip through
        // updateOtp and returns as new state. The error look and its text both depend on otpError,
        // a resource id that is resolved only when present.
        OtpTextField(
            otp = uiState.otp,
            onOtpChange = { otp, isOtpComplete ->
                updateOtp(otp)
                // Hide the keyboard once the whole OTP has been entered
                if (isOtpComplete) {
                    keyboardController?.hide()
                }
            },
            isError = uiState.otpError != null,
            errorText = uiState.otpError?.let { stringResource(it) }
        )
        VerticalSpacer(8.dp)
        // Has three exclusive states, and a running timer takes precedence. With the timer stopped
        // and retryCount above zero, the retry count and resend link show. With retryCount at 0 or
        // below, only a final message shows and there is no resend action.
        if (uiState.isTimerRunning) {
            AIText(
                text = timerText,
                color = AiGrey49,
                textAlign = TextAlign.Start,
                style = AITypography.current.bodyMedium,
                option = TextOption.Default(0)
            )
        } else if (uiState.retryCount > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the retry text all the remaining width, so the resend link
                // keeps its natural size. The link's own label is held to one line.
                AIText(
                    text = retryText,
                    modifier = Modifier.weight(1f),
                    color = AiGrey49,
                    style = AITypography.current.bodyMedium,
                    option = TextOption.Default(0)
                )
                HorizontalSpacer(5.dp)
                // The icon and label form one tap target through ExtensionFunctions'
                // noRippleClickable, which calls resendOtp directly.
                Row(
                    modifier = with(ExtensionFunctions) { Modifier.noRippleClickable(resendOtp) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AIIcon(
                        painter = painterResource(2131231881),
                        tint = AiRedR500,
                        size = 16.dp,
                        option = IconOption.Default(0)
                    )
                    HorizontalSpacer(5.dp)
                    AIText(
                        text = stringResource(2131887900),
                        color = AiRedR500,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = AITypography.current.buttonSmall,
                        option = TextOption.Default(0)
                    )
                }
            }
        } else {
            // Reached when the timer has stopped and retryCount is not positive, so no resend
            // control is offered here.
            AIText(
                text = stringResource(2131888487),
                color = AiGrey49,
                style = AITypography.current.bodyMedium,
                option = TextOption.Default(0)
            )
        }
    }
    VerticalSpacer(8.dp)
    // Enabled only while isSubmitEnabled is true. Focus is cleared before verifyOtp so the field
    // is no longer focused while verification runs.
    PrimaryButton(
        text = stringResource(2131887826),
        textStyle = AITypography.current.buttonMedium,
        modifier = Modifier.fillMaxWidth(),
        enabled = uiState.isSubmitEnabled,
        onClick = {
            clearFocus()
            verifyOtp()
        }
    )
    VerticalSpacer(8.dp)
}

/**
 * Connects the view model's OTP state and actions to the stateless content and turns navigation
 * callbacks into dialog and scaffold actions.
 */
@Composable
fun UpdatePrimaryPhoneOtpScreen(
    navigateBack: () -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    viewModel: UpdatePrimaryPhoneViewModel,
    navigateToWebView: (String, String) -> Unit,
    navigateToUpdatePhoneFailureScreen: (String) -> Unit,
    navigateToUpdatePhoneSuccessScreen: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and the delegate recomposes the
    // screen on every new state.
    val uiState by viewModel.updateOtpState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Clears focus whenever the keyboard is hidden by any means, so the OTP field does not stay
    // focused without a keyboard.
    KeyboardVisibilityEffect { visible ->
        if (!visible) focusManager.clearFocus()
    }

    // The loading section is emitted alongside the scaffold rather than in its place, so the
    // content is still composed while loading.
    if (uiState.isLoading) {
        Section(
            drawSection = true
        ) {
        }
    }
    // Only two alert types produce a dialog, and any other value shows nothing. Every dialog
    // button calls clearOtpScreenAlert first.
    uiState.alertDialogUiState.let { alert ->
        when (alert) {
            // Has only a confirm button, and no dismiss handler is passed.
            AlertType.NO_INTERNET -> {
                AlertDialog(
                    title = stringResource(R.string.no_network_title),
                    text = stringResource(R.string.no_network_body),
                    confirmText = stringResource(R.string.ok),
                    onConfirm = {
                        viewModel.clearOtpScreenAlert()
                    }
                )
            }

            // Cancel just clears the alert. Contact us also opens the support page in a web view.
            // context.getString is used because stringResource is composable and cannot run inside
            // a click lambda.
            AlertType.SOMETHING_WENT_WRONG -> {
                AlertDialog(
                    title = stringResource(R.string.something_went_wrong),
                    text = stringResource(R.string.something_went_wrong_please_try_again),
                    dismissText = stringResource(R.string.cancel),
                    onDismiss = {
                        viewModel.clearOtpScreenAlert()
                    },
                    confirmText = stringResource(R.string.contact_us),
                    onConfirm = {
                        viewModel.clearOtpScreenAlert()
                        navigateToWebView(
                            "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Account%20Query&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                            context.getString(R.string.contact_us)
                        )
                    }
                )
            }

            else -> {}
        }
    }

    // The bottom action opens the same support page as the dialog's contact button. Back is
    // delegated to navigateBack, and the base UI state is passed through unchanged.
    SignInBackgroundScreen(
        topBarTitle = stringResource(R.string.update_primary_phone_nu),
        bottomActionText = signInHeaderText(),
        showBottomAction = true,
        onBottomActionClick = {
            navigateToWebView(
                "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Account%20Query&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                context.getString(R.string.contact_us)
            )
        },
        onBackClick = {
            navigateBack()
        },
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState
    ) {
        // Each lambda forwards to one view model call. Verify receives the success navigation, and
        // resend receives the failure navigation.
        UpdatePrimaryPhoneOtpContent(
            uiState = uiState,
            verifyOtp = {
                viewModel.verifyOtp(navigateToUpdatePhoneSuccessScreen)
            },
            resendOtp = {
                viewModel.resendPhoneVerification(navigateToUpdatePhoneFailureScreen)
            },
            updateOtp = { enteredOTP ->
                viewModel.updateOtp(enteredOTP)
            },
            clearFocus = { focusManager.clearFocus() }
        )
    }
}
