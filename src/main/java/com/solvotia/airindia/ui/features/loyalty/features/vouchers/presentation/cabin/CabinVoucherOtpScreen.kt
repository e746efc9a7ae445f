/*
 * Shows the screen where a user enters a one-time password to confirm a cabin voucher.
 * CabinVoucherOtpScreen collects CabinVoucherOtpState from the view model, hides bottom
 * navigation, and passes its callbacks to the stateless CabinVoucherOtpScreenView. That view draws
 * the alert dialogs, the OTP field, the attempts, timer and resend row, and Cancel and Confirm
 * buttons over CabinVoucherDetailView. Typed digits leave through updateOtp and come back as
 * state. Confirm calls validateOtp on the view model, and the success flag and message it reports
 * are passed to navigateToResultScreen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinVoucherDetailView
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.CabinVoucherOtpState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiButtonBackground
import widgets.AlertDialog
import widgets.renderSection
import text.StyledText
import text.TextMode
import otp.OtpTextField
import spacers.spacerWidth
import spacers.spacerHeight
import app.image.scale.Image
import app.image.scale.ScaleMode
import app.ui.button2.OutlinedButton
import buttonstyles.ButtonBorder
import buttonstyles.ButtonColorSet
import palette.buttonContainer
import palette.buttonContent
import palette.buttonDisabledContent
import palette.buttonRipple

/**
 * Stateful entry point that owns the view model link. The same collected state is passed to the
 * view as both cabinVoucherOtpState and uiState.
 */
@Composable
fun CabinVoucherOtpScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    viewmodel: CabinVoucherOtpViewModel,
    updateFlightNumber: (String) -> Unit,
    clearOtpScreenAlert: () -> Unit,
    updateOtp: (String) -> Unit,
    reSendOtp: () -> Unit,
    onBackPressed: () -> Unit,
    onCancelClick: (() -> Unit)? = null,
    firstName: String? = null,
    lastName: String? = null,
    pnrToken: String? = null,
    navigateToResultScreen: (Boolean, String) -> Unit,
    navigateToWebView: (String, String) -> Unit,
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // view model's last value is shown again when the screen returns to the foreground.
    val uiState by viewmodel.uiState.collectAsStateWithLifecycle()

    // The effect is keyed on the flag, so it runs on entry and again whenever the flag changes. If
    // anything sets it back to true, it is forced to false again. Once it is false, the key stays
    // the same and the effect does not run again.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
    }

    // updateFlightNumber is wrapped in remember so the view gets the same lambda instance while
    // the parameter is unchanged. confirmOtp is rebuilt on each recomposition. It passes
    // firstName, lastName and pnrToken, which may be null, straight to validateOtp, and forwards
    // the callback's success and message unchanged.
    CabinVoucherOtpScreenView(
        updateFlightNumber = remember(updateFlightNumber) { { flightNo: String -> updateFlightNumber(flightNo) } },
        clearOtpScreenAlert = clearOtpScreenAlert,
        updateOtp = updateOtp,
        reSendOtp = reSendOtp,
        cabinVoucherOtpState = uiState,
        backPressed = onBackPressed,
        onCancelClick = onCancelClick,
        confirmOtp = {
            viewmodel.validateOtp(
                firstName = firstName,
                lastName = lastName,
                token = pnrToken
            ) { success, message ->
                navigateToResultScreen(success, message)
            }
        },
        uiState = uiState,
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState,
        navigateToWebView = navigateToWebView
    )
}

/**
 * Stateless view driven entirely by its parameters. cabinVoucherOtpState drives the OTP field, the
 * timer and retry row, the alerts and the button state. uiState supplies the name, membership ID,
 * voucher number and validity shown by CabinVoucherDetailView.
 */
@Composable
fun CabinVoucherOtpScreenView(
    updateFlightNumber: (String) -> Unit,
    clearOtpScreenAlert: () -> Unit,
    updateOtp: (String) -> Unit,
    reSendOtp: () -> Unit,
    cabinVoucherOtpState: CabinVoucherOtpState,
    backPressed: () -> Unit,
    onCancelClick: (() -> Unit)? = null,
    confirmOtp: () -> Unit,
    uiState: CabinVoucherOtpState,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    navigateToWebView: (String, String) -> Unit,
) {
    OnPageLoadEvent("Cabin Voucher OTP")

    // May be null when no software keyboard controller is available, which is why it is hidden
    // with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // While isLoading is true, renderSection is composed with visibility true and an empty body,
    // in addition to the normal content. The timer and retry row below is left out during that
    // time.
    if (cabinVoucherOtpState.isLoading)
        renderSection(
            visibility = true
        ) {}

    // A dialog is composed only while alertDialogState is non-null. Each AlertType gets its own
    // title, message and buttons, and any other type draws nothing. The dialog stays on screen
    // until the state is cleared or the screen is left.
    cabinVoucherOtpState.alertDialogState?.let {
        when (it) {
            AlertType.NO_INTERNET -> {
                AlertDialog(
                    title = stringResource(R.string.no_internet_connection),
                    description = stringResource(R.string.internet_unavailable_description),
                    topButtonText = stringResource(R.string.cancel),
                    topButtonClick = remember(clearOtpScreenAlert, backPressed) {
                        {
                            // The alert is cleared before navigating back, so the state no longer
                            // holds this dialog if the screen is composed again.
                            clearOtpScreenAlert()
                            backPressed()
                        }
                    },
                    bottomButtonText = stringResource(R.string.retry),
                    bottomButtonClick = remember(clearOtpScreenAlert, reSendOtp) {
                        {
                            // Retry clears the alert first and then asks for a new OTP. If the
                            // resend fails again, the view model can set a fresh alert.
                            clearOtpScreenAlert()
                            reSendOtp()
                        }
                    }
                )
            }

            // Has only a top Close button. Like the case above, it clears the alert and then goes
            // back.
            AlertType.SOMETHING_WENT_WRONG -> {
                AlertDialog(
                    title = stringResource(R.string.somethingWentWrong),
                    description = stringResource(R.string.somethingWentWrongMsg),
                    topButtonText = stringResource(R.string.close),
                    topButtonClick = remember(clearOtpScreenAlert, backPressed) {
                        {
                            clearOtpScreenAlert()
                            backPressed()
                        }
                    },
                )
            }

            // Same strings as NO_INTERNET, but with Close instead of Cancel and Retry, so the user
            // can only clear the alert and go back.
            AlertType.NO_INTERNET_WITHOUT_RETRY -> {
                AlertDialog(
                    title = stringResource(R.string.no_internet_connection),
                    description = stringResource(R.string.internet_unavailable_description),
                    topButtonText = stringResource(R.string.close),
                    topButtonClick = remember(clearOtpScreenAlert, backPressed) {
                        {
                            clearOtpScreenAlert()
                            backPressed()
                        }
                    },
                )
            }

            // This case and the two after it use only a bottom button that calls backPressed. They
            // do not clear alertDialogState.
            AlertType.REDEMPTION_BLOCKED -> {
                AlertDialog(
                    title = stringResource(R.string.redemption_blocked),
                    description = stringResource(R.string.redemption_blocked_message),
                    bottomButtonText = stringResource(R.string.close),
                    bottomButtonClick = remember(backPressed) {
                        { backPressed() }
                    },
                )
            }

            AlertType.EMAIL_AND_PHONE_BLOCKED -> {
                AlertDialog(
                    title = stringResource(R.string.user_blocked),
                    description = stringResource(R.string.block_user_message),
                    bottomButtonText = stringResource(R.string.close),
                    bottomButtonClick = remember(backPressed) {
                        { backPressed() }
                    },
                )
            }

            // The attempt limit alert uses the not_a_robot title and message strings.
            AlertType.USER_ATTEMPT_LIMIT_EXCEEDED -> {
                AlertDialog(
                    title = stringResource(R.string.not_a_robot_title),
                    description = stringResource(R.string.not_a_robot_message),
                    bottomButtonText = stringResource(R.string.close),
                    bottomButtonClick = remember(backPressed) {
                        { backPressed() }
                    },
                )
            }

            else -> {}
        }
    }

    // Built on every composition, even when the timer is hidden. It is the timer value followed
    // directly by the secs string, all bold, with no space between. For example, timerValue 30
    // gives "30" joined to that string.
    val timerAlertText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W700
            )
        ) {
            append(cabinVoucherOtpState.timerValue.toString() + stringResource(R.string.secs))
        }
    }

    // The count and the attempt string are bold and the left string is normal weight, with
    // appendSpace between the parts. For example, retryCount 2 gives "2", a space, the attempt
    // text, a space, then the left text. The attempt string is the same whatever the count.
    val attemptLeftText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W700
            )
        ) {
            append("${cabinVoucherOtpState.retryCount}")
        }
        ExtensionFunctions.appendSpace(this)
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W700
            )
        ) {
            append(stringResource(R.string.attempt))
        }
        ExtensionFunctions.appendSpace(this)
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W400
            )
        ) {
            append(stringResource(R.string.left))
        }
    }

    // Composable lambda holding the card body: headings, OTP field, and the attempts row. It is
    // invoked inside the padded column built in content.
    val cardContent = @Composable {
        StyledText(
            text = stringResource(R.string.one_time_password_sent_to_email).uppercase(),
            modifier = Modifier
                .fillMaxWidth(),
            color = aiGlobalBlack,
            textAlign = TextAlign.Center,
            style = AITypography.current.subTitleM,
        )
        // Uppercased at runtime, so the resource text can be mixed case.
        StyledText(
            text = stringResource(R.string.enter_otp).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            color = aiBlack,
            style = AITypography.current.h6nS,
        )

        StyledText(
            text = stringResource(R.string.sent_email),
            modifier = Modifier
                .fillMaxWidth(),
            color = aiGrey49,
            style = AITypography.current.bodySmall
        )

        // OTP input; the keyboard is hidden once the code is complete
        OtpTextField(
            otp = cabinVoucherOtpState.otp,
            onOtpChange = { value: String, isComplete: Boolean ->
                updateOtp(value)
                if (isComplete) keyboardController?.hide()
            },
            modifier = Modifier.padding(top = 16.dp),
            isError = cabinVoucherOtpState.otpError != null,
            errorText = when (cabinVoucherOtpState.otpError) {
                // Codes 1, 2 and 3 map to messages as the view model sets them (OtpConstant: 2
                // invalid, 3 expired; 1 after repeated wrong codes, when Confirm is disabled). Any
                // other non-null code still marks the field as an error but shows empty error text.
                null -> null
                1 -> stringResource(R.string.invalid_otp_attempts_exceeded)
                2 -> stringResource(R.string.invalid_otp)
                3 -> stringResource(R.string.expired_otp)
                else -> ""
            }
        )

        spacerHeight(16.dp)

        // Timer and Retry Count  Row
        if (!cabinVoucherOtpState.isLoading)
            // The row appears only when not loading. It shows either the attempts, timer and
            // resend controls, or a no-attempts message.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A retryCount of zero or less replaces the whole attempts, timer and resend group
                // with no_attempts_left, so resend can no longer be tapped.
                if (cabinVoucherOtpState.retryCount > 0) {

                    // weight(1f) makes the attempts text take the free width and pushes the timer
                    // and resend to the right edge.
                    StyledText(
                        modifier = Modifier.weight(1f),
                        text = attemptLeftText,
                        color = aiGrey49,
                        style = AITypography.current.bodyMedium,
                        textMode = TextMode.Fixed(0),
                    )
                    spacerWidth(5.dp)

                    //Timer
                    if (cabinVoucherOtpState.isTimerRunning)
                        // The countdown is shown only while the timer runs. When it is hidden, the
                        // two 5 dp spacers sit next to each other.
                        StyledText(
                            text = timerAlertText,
                            color = aiGrey49,
                            style = AITypography.current.bodyMedium,
                            textMode = TextMode.Fixed(0),
                        )


                    spacerWidth(5.dp)

                    Row(
                        modifier = with(ExtensionFunctions) {
                            // The resend row is always clickable but does nothing while the timer
                            // runs. When the timer has stopped, a tap clears any alert and then
                            // requests a new OTP. The icon and label are drawn at 0.5 alpha while
                            // running to match this.
                            Modifier.noRippleClickable {
                                if (!cabinVoucherOtpState.isTimerRunning) {
                                    clearOtpScreenAlert()
                                    reSendOtp()
                                }
                            }
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Resend OTP Icon
                        Image(
                            painter = painterResource(id = R.drawable.ic_resend),
                            color = if (!cabinVoucherOtpState.isTimerRunning) aiRedR500 else aiRedR500.copy(
                                alpha = 0.5f
                            ),
                            size = 16f,
                            scale = ScaleMode.LimitedScale(1f)
                        )

                        spacerWidth(5.dp)
                        StyledText(
                            text = stringResource(R.string.resend_otp),
                            color = if (cabinVoucherOtpState.isTimerRunning) aiRedR500.copy(alpha = 0.5f) else aiRedR500,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            style = AITypography.current.buttonSmall,
                            textMode = TextMode.Fixed(0),
                        )
                    }
                } else {
                    StyledText(
                        text = stringResource(R.string.no_attempts_left),
                        color = aiGrey49,
                        style = AITypography.current.bodyMedium,
                        textMode = TextMode.Fixed(0),
                    )
                }
            }
    }

    // Typed as a ColumnScope extension to fit CabinVoucherDetailView's cardContent parameter. It
    // wraps cardContent in a column with 24 dp padding on the start, top and end, 16 dp at the
    // bottom, and centred children.
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            cardContent()
        }
    }

    // imePadding on the Box lifts the bottom-aligned button row above the soft keyboard. The row
    // is laid over the detail view with a white background, and showActionButton is false there.
    // Cancel calls backPressed, not onCancelClick. Confirm is enabled only when the OTP is exactly
    // 6 characters and otpError is not 1, which the null check does not change. For example,
    // "12345" is disabled, "123456" with error 3 is enabled, and "123456" with error 1 is
    // disabled.
    Box(modifier = Modifier.imePadding()) {
        // The header fields come from uiState. A null onCancelClick becomes a no-op because of the
        // safe invoke. The back button is hidden here, while back presses still go to backPressed.
        CabinVoucherDetailView(
            uiState.name,
            uiState.memberShipId,
            uiState.voucherNumber,
            uiState.validTill,
            cardContent = content,
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            bottomNavigationVisibility = false,
            imageRes = R.drawable.image_cabin_voucher_onboarding,
            onBackPressed = backPressed,
            onCancelClick = { onCancelClick?.invoke() },
            showBackButton = false,
            enableVerbalConsent = true,
            showActionButton = false,
            navigateToWebView = navigateToWebView,
        )

        // Action Buttons
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(IntrinsicSize.Min)
                .background(aiWhite)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Cancel Button
            OutlinedButton(
                modifier = Modifier.weight(1f),
                border = ButtonBorder(border = BorderStroke(1.dp, aiButtonBackground)),
                textStyle = AITypography.current.buttonPrimary,
                colors = ButtonColorSet(
                    buttonRipple,
                    ButtonDefaults.buttonColors(
                        containerColor = buttonContainer,
                        contentColor = buttonContent,
                        disabledContainerColor = buttonContainer,
                        disabledContentColor = buttonDisabledContent
                    )
                ),
                enabled = true,
                onClick = { backPressed() },
                text = stringResource(R.string.cancel)
            )
            // Confirm Button
            OutlinedButton(
                modifier = Modifier.weight(1f),
                enabled = (cabinVoucherOtpState.otp.length == 6) && (cabinVoucherOtpState.otpError == null || cabinVoucherOtpState.otpError != 1),
                onClick = { confirmOtp() },
                text = stringResource(R.string.confirm)
            )
        }
    }
}


/**
 * Preview using default CabinVoucherOtpState and BaseUIState with no-op callbacks. onCancelClick
 * is left at null.
 */
@Preview
@Composable
fun CabinUpgradeOtpScreenPreview() {
    CabinVoucherOtpScreenView(
        updateFlightNumber = {},
        clearOtpScreenAlert = {},
        updateOtp = { },
        reSendOtp = {},
        cabinVoucherOtpState = CabinVoucherOtpState(),
        backPressed = { },
        confirmOtp = {},
        uiState = CabinVoucherOtpState(),
        updateBaseUIState = { _ -> },
        baseUIState = BaseUIState(),
        navigateToWebView = { _, _ -> },
    )
}
