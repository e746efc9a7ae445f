/*
 * Shows the step where a member types the one-time code sent to a new primary email and submits
 * it. UpdatePrimaryEmailOtpScreen collects the view model's OTP state and shows a loading skeleton
 * and alert dialogs from it. It also hosts UpdatePrimaryEmailOtpContent inside the sign-in
 * background scaffold. The content composable keeps no state of its own: it draws everything from
 * UpdatePrimaryEmailOtpState and reports typing, resend and submit through lambdas, which the
 * screen routes to view model calls along with navigation callbacks. Focus is cleared both when
 * the keyboard hides and before each submit.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBox
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBoxText
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryEmailOtpState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiOrange0400
import com.solvotia.airindia.ui.ui.theme.aiOrange500
import com.solvotia.airindia.ui.ui.theme.aiOrangeLow
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import dialog.AlertDialog
import dialog.renderSection
import header.signInHeaderText
import app.image.scale.Image
import keyboard.KeyboardVisibilityEffect
import otp.OtpTextField
import app.ui.bottomsheet.SignInBackgroundScreen
import spacer.spacerHeight
import spacer.spacerWidth
import text.StyledText
import text.StyledTextType

/**
 * Draws the OTP form from uiState alone, so every change on screen comes from a new state being
 * passed in; the caller must supply the lambdas that turn user actions into state updates.
 */
@Composable
fun UpdatePrimaryEmailOtpContent(
    uiState: UpdatePrimaryEmailOtpState,
    verifyOtp: () -> Unit,
    resendOtp: () -> Unit,
    updateOtp: (String) -> Unit,
    clearFocus: () -> Unit
) {
    // Nullable, so the hide call below uses a safe call and does nothing when no controller is
    // available.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Rebuilt on every recomposition, so the countdown text follows timerValue. For example,
    // timerValue 30 yields the regular sentence, then a bold 30 followed by the seconds postfix.
    // It is only displayed while the timer is running.
    val sentMessage = buildAnnotatedString {
        withStyle(
            style = SpanStyle(fontWeight = FontWeight(400))
        ) {
            append(stringResource(R.string.we_have_sent_an_otp_to_your_verified_email))
        }
        // ExtensionFunctions is brought into scope only to call appendSpace, which separates the
        // regular span from the bold countdown span.
        with(ExtensionFunctions) { appendSpace() }
        withStyle(
            style = SpanStyle(fontWeight = FontWeight(700))
        ) {
            append("${uiState.timerValue}${stringResource(R.string.seconds_postfix)}")
        }
    }

    // Retry text with the count in bold between two regular spans. For example, retryCount 2 gives
    // the you-have string, a bold 2, then the remaining-code string. It is only shown once the
    // timer has stopped and retries are left.
    val codeConfirmationMsg = buildAnnotatedString {
        withStyle(
            style = SpanStyle(fontWeight = FontWeight(400))
        ) {
            append(stringResource(R.string.you_have))
        }
        with(ExtensionFunctions) { appendSpace() }
        withStyle(
            style = SpanStyle(fontWeight = FontWeight(700))
        ) {
            append(uiState.retryCount.toString())
        }
        with(ExtensionFunctions) { appendSpace() }
        withStyle(
            style = SpanStyle(fontWeight = FontWeight(400))
        ) {
            append(stringResource(R.string.remaining_this_code))
        }
    }

    StyledText(
        text = stringResource(R.string.please_enter_one_time_password)
            .uppercase(),
        style = AITypography.current.h6,
        color = aiGrayG900,
        textAlign = TextAlign.Start,
        textType = StyledTextType.Default(0)
    )
    StyledText(
        text = stringResource(R.string.a_6_digit_code_has_been_sent),
        style = AITypography.current.bodyMedium,
        color = aiGray,
        textAlign = TextAlign.Start,
        textType = StyledTextType.Default(0)
    )

    // warningMessage is a string resource id, resolved here; the orange info box is added only
    // when it is non-null.
    if (uiState.warningMessage != null) {
        InfoAlertBox(
            text = InfoAlertBoxText.Normal(
                stringResource(uiState.warningMessage)
            ),
            textColor = aiGreyG900,
            backgroundColor = aiOrange0400,
            borderColor = aiOrangeLow,
            iconColor = aiOrange500,
            icon = R.drawable.ic_info,
            iconSize = 20.dp,
            verticalAlignment = Alignment.Top,
            textStyle = AITypography.current.bodyMedium
        )
    }

    // The clip comes before background, so the grey fill is drawn inside the rounded corners.
    // spacedBy puts 16dp between each child in the card.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM))
            .fillMaxWidth()
            .background(aiGreyG50)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        StyledText(
            text = stringResource(R.string.please_enter_one_time_password_code),
            style = AITypography.current.subTitleLN,
            color = aiBlack,
            textAlign = TextAlign.Start,
            textType = StyledTextType.Default(0)
        )
        StyledText(
            text = buildAnnotatedString {
                withStyle(
                    style = AITypography.current.bodyMedium.toSpanStyle()
                ) {
                    append("${stringResource(R.string.enter_the_code_sent_to)} ")
                }
                withStyle(
                    style = AITypography.current.subTitleMNR.toSpanStyle()
                ) {
                    append(uiState.email)
                }
            },
            color = aiTextBody,
            textAlign = TextAlign.Start,
            textType = StyledTextType.Default(0)
        )

        // Every edit is forwarded to updateOtp, so the view model holds the only copy of the code.
        // The keyboard is hidden only when the field reports isDone. The error flag and the error
        // text both come from otpError, so they appear and disappear together.
        OtpTextField(
            otpText = uiState.otp,
            onUpdateOtpText = { otpValue, isDone ->
                updateOtp(otpValue)
                if (isDone) {
                    keyboardController?.hide()
                }
            },
            otpError = uiState.otpError != null,
            errorText = uiState.otpError?.let {
                stringResource(it)
            }
        )
        spacerHeight(8.dp)

        // There are three outcomes. While the timer runs, only the countdown shows. When it has
        // stopped and retryCount is above zero, the retry count and a resend link show. When
        // retryCount is zero or below, only the not-received message shows, with no way to resend.
        if (uiState.isTimerRunning) {
            StyledText(
                text = sentMessage,
                style = AITypography.current.bodyMedium,
                color = aiGrey49,
                textAlign = TextAlign.Start,
                textType = StyledTextType.Default(0)
            )
        } else {
            if (uiState.retryCount > 0) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the message take the leftover width, so the resend link
                    // keeps its size at the end of the row.
                    StyledText(
                        text = codeConfirmationMsg,
                        style = AITypography.current.bodyMedium,
                        color = aiGrey49,
                        modifier = Modifier.weight(1f),
                        textType = StyledTextType.Default(0)
                    )
                    spacerWidth(5.dp)
                    // The resend link is clickable with no indication, so it shows no ripple. The
                    // interaction source is remembered so the same instance is kept across
                    // recompositions.
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                resendOtp()
                            }
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(com.solvotia.airindia.ui.R.drawable.ic_spinner_arrow),
                            color = aiRedR500,
                            size = 16f
                        )
                        spacerWidth(5.dp)
                        StyledText(
                            text = stringResource(R.string.resend_code),
                            style = AITypography.current.buttonSmall,
                            color = aiRedR500,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            textType = StyledTextType.Default(0)
                        )
                    }
                }
            } else {
                StyledText(
                    text = stringResource(R.string.you_have_not_received_your_otp),
                    style = AITypography.current.bodyMedium,
                    color = aiGrey49,
                    textType = StyledTextType.Default(0)
                )
            }
        }
    }

    spacerHeight(8.dp)
    // Enabled only while isSubmitEnabled is true. Focus is cleared before verifyOtp, so the OTP
    // field lets go of the keyboard before verification starts.
    OutlinedButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.submit),
        textStyle = AITypography.current.buttonMedium,
        enabled = uiState.isSubmitEnabled
    ) {
        clearFocus()
        verifyOtp()
    }

    spacerHeight(8.dp)
}

/**
 * Connects the view model to the stateless content and turns view model results into navigation
 * through the callbacks passed in.
 */
@Composable
fun UpdatePrimaryEmailOtpScreen(
    navigateBack: () -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    viewModel: UpdatePrimaryEmailViewModel,
    navigateToWebView: (String, String) -> Unit,
    navigateToUpdateEmailFailureScreen: (String) -> Unit,
    navigateToUpdateEmailSuccessScreen: () -> Unit
) {
    // Collection follows the lifecycle, and each new state the flow emits recomposes this screen
    // with the latest values.
    val updateOtpState by viewModel.updateOtpState.collectAsStateWithLifecycle()
    val context: Context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // When the soft keyboard is dismissed by any means, focus is dropped as well, so no field
    // stays focused with the keyboard closed.
    KeyboardVisibilityEffect { isVisible ->
        if (!isVisible) {
            focusManager.clearFocus()
        }
    }

    // The loading skeleton is drawn in addition to the content below, not instead of it.
    if (updateOtpState.isLoading) {
        renderSection(isLoadingSkeleton = true, onDismissRequest = {})
    }

    // Only two alert types produce a dialog here; any other value falls through to the empty
    // branch and shows nothing. Each dialog button calls clearOtpScreenAlert.
    if (updateOtpState.alertDialogUiState != null) {
        when (updateOtpState.alertDialogUiState) {
            AlertType.NO_INTERNET -> {
                AlertDialog(
                    title = stringResource(R.string.no_internet),
                    body = stringResource(R.string.internet_connection_was_lost),
                    okText = stringResource(R.string.cancel_btn),
                    onOkClick = {
                        viewModel.clearOtpScreenAlert()
                    }
                )
            }

            // The chat button clears the alert first, then opens the contact page in the web view,
            // titled with the same string as the button.
            AlertType.SOMETHING_WENT_WRONG -> {
                AlertDialog(
                    title = stringResource(R.string.something_went_wrong),
                    body = stringResource(R.string.something_went_wrong_please_try_again_later),
                    cancelText = stringResource(R.string.ok),
                    onCancelClick = {
                        viewModel.clearOtpScreenAlert()
                    },
                    okText = stringResource(R.string.aftc_modal_autopilot_chat_with_us_button_text),
                    onOkClick = {
                        viewModel.clearOtpScreenAlert()
                        navigateToWebView(CONTACT_URL, context.getString(R.string.aftc_modal_autopilot_chat_with_us_button_text))
                    }
                )
            }

            else -> {}
        }
    }

    // The bottom action opens the same contact page and title as the chat button in the error
    // dialog.
    SignInBackgroundScreen(
        topBarTitle = stringResource(R.string.verify_your_email),
        bottomActionText = signInHeaderText(),
        onBottomActionClick = {
            navigateToWebView(CONTACT_URL, context.getString(R.string.aftc_modal_autopilot_chat_with_us_button_text))
        },
        showBottomAction = true,
        onBackClick = navigateBack,
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState
    ) {
        // Navigation lambdas are handed to the view model, which decides when to call them:
        // verifyOtp receives the success navigation, and resendEmailVerification receives the
        // failure navigation, which takes a String.
        UpdatePrimaryEmailOtpContent(
            uiState = updateOtpState,
            verifyOtp = {
                viewModel.verifyOtp(navigateToUpdateEmailSuccessScreen)
            },
            resendOtp = {
                viewModel.resendEmailVerification(navigateToUpdateEmailFailureScreen)
            },
            updateOtp = { updatedOtp ->
                viewModel.updateOtp(updatedOtp)
            },
            clearFocus = {
                focusManager.clearFocus()
            }
        )
    }
}

/**
 * File-private and shared by the error dialog and the bottom action, so both open the same support
 * page.
 */
private const val CONTACT_URL =
    "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Account%20Query&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
