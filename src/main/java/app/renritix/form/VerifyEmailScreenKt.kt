/*
 * Builds the email-verification step of a disruption flow as Compose UI. VerifyEmailScreen reads a
 * RenriTixUIState and shows, in turn, a loader, an error dialog, success content, a disruption
 * card, the email form and a bottom certificate button. All user actions go back up through
 * callbacks rather than changing state here. The emailSent flag drives two things: the form
 * becomes read-only with a confirmation row, and the certificate button is enabled.
 * EmailVerificationForm calls sendOtpClicked only when the state already marks the address as
 * valid and non-empty.
 */
package app.renritix.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.otp2.AIOutlinedTextField
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.RenriTixError
import dialog.AlertDialog
import feedback.FullScreenLoader as LoadingIndicator
import primarybutton.PrimaryButton as AiCustomButtonPrimary
import renritix.components.DisruptionCard
import renritix.components.emailSentContent
import spacer.VerticalSpacer
import toolbar.LabeledButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.RenriTixUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiCreamBase
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiGreen400
import com.solvotia.airindia.ui.ui.theme.AiGreen50
import com.solvotia.airindia.ui.ui.theme.AiGreenG500
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiRedR600
import com.solvotia.airindia.ui.ui.theme.AiTextFilled
import com.solvotia.airindia.ui.ui.theme.AiTextHeading
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiWhite

@Composable
fun VerifyEmailScreen(
    flightDisruptedUIData: RenriTixUIState,
    emailSent: Boolean,
    sendOtpClicked: (String) -> Unit,
    onBackClick: () -> Unit,
    updateEmailId: (String) -> Unit,
    emailCertificate: () -> Unit,
    updateInValidDisruptionNull: () -> Unit,
    navController: NavController
) {

    // Passes a fixed page label to OnPageLoadEvent as part of composing this screen.
    OnPageLoadEvent("FDC - Verify Email")

    // The system back gesture calls the same onBackClick as the toolbar button, so both exits go
    // through one handler.
    BackHandler { onBackClick() }

    // systemBarsPadding keeps the whole scaffold clear of the status and navigation bars, and the
    // top bar title is the string resource converted to upper case.
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding()
        .background(AiWhite), topBar = {
        LabeledButton(
            iconRes = R.drawable.ai_combo,
            text = stringResource(R.string.flight_disrupted_call_disruption).uppercase(),
            onClick = onBackClick
        )
    }) { innerPadding ->

        if (flightDisruptedUIData.isLoading) {
            // The loader is emitted only while isLoading is true; once the flag turns false it
            // leaves composition, which is why it is passed a fixed true.
            LoadingIndicator(isLoading = true)
        }

        // The dialog is recomposed for as long as disruptionGenerationFailed is non-null, and its
        // OK button is its only action here, so updateInValidDisruptionNull must clear that field
        // for the dialog to go away.
        flightDisruptedUIData.disruptionGenerationFailed?.let {

            AlertDialog(
                title = stringResource(R.string.something_went_wrong),
                message = when (it) {
                    // Only NETWORK_ERROR gets the server_error text; every other RenriTixError
                    // value falls through to please_try_again.
                    RenriTixError.NETWORK_ERROR -> {
                        stringResource(R.string.server_error)
                    }

                    else -> {
                        stringResource(R.string.please_try_again)
                    }
                },
                positiveButtonText = stringResource(R.string.ok),
                onPositiveButtonClick = {
                    updateInValidDisruptionNull()
                })
        }

        // While isEmailSentSuccess holds, the success content shows the entered address; its
        // button pops the back stack, and its dismiss callback does nothing.
        if (flightDisruptedUIData.isEmailSentSuccess) {
            emailSentContent(
                onDismiss = {},
                onClick = { navController.popBackStack() },
                email = flightDisruptedUIData.unVerifiedEmailId
            )
        }

        // The Box lets the certificate card sit over the full-size column: aligned BottomCenter,
        // it is drawn above the lower part of the form rather than below it.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AiG100)
                    .padding(innerPadding)
            ) {

                // When the nested flightDisruptedUIData is null the Box stays empty but still
                // takes its 16dp top and bottom padding, so the form starts 32dp lower.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .wrapContentHeight()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    flightDisruptedUIData.flightDisruptedUIData?.let {
                        DisruptionCard(it)
                    }
                }
                VerticalSpacer(4)

                // weight(1f) gives the form all the height left after the card area and the
                // spacer.
                EmailVerificationForm(
                    modifier = Modifier.weight(1f),
                    emailSent = emailSent,
                    updateEmailId = updateEmailId,
                    sendOtpClicked = { sendOtpClicked(it) },
                    flightDisruptedUIState = flightDisruptedUIData
                )
            }

            // Because enabled follows emailSent, the certificate button stays disabled until the
            // caller reports the email as sent.
            EmailCertificateCard(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.BottomCenter),
                enabled = emailSent,
                emailCertificate = emailCertificate,
            )
        }
    }
}

/**
 * Wraps one primary button in a full-width card with square corners and 24dp elevation, so it
 * reads as a bottom bar; a click only forwards to emailCertificate.
 */
@Composable
fun EmailCertificateCard(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    emailCertificate: () -> Unit,
) {
    val context = LocalContext.current
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = AiWhite, contentColor = AiWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = 24.dp),
        content = {
            AiCustomButtonPrimary(
                text = stringResource(R.string.click_to_get_your_email_certificate),
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(1f),
                enabled = enabled,
                onClick = {
                    emailCertificate()
                }
            )
        }
    )
}

/**
 * The field shows unVerifiedEmailId from state and sends each edit through updateEmailId, so the
 * text changes only when the caller writes the new value back into the state.
 */
@Composable
fun EmailVerificationForm(
    modifier: Modifier = Modifier,
    emailSent: Boolean,
    sendOtpClicked: (String) -> Unit,
    updateEmailId: (String) -> Unit,
    flightDisruptedUIState: RenriTixUIState
) {

    // Four stops spread evenly at 0, 1/3, 2/3 and 1, so the background stays solid cream for the
    // top two-thirds and blends to white only in the last third.
    val gradientColors = listOf(
        AiCreamBase,
        AiCreamBase,
        AiCreamBase,
        AiWhite
    )

    // The border and the background share the same 16dp shape, and padding comes last so it insets
    // only the content, not the rounded frame.
    Column(
        modifier = modifier
            .fillMaxSize()
            .border(
                width = 2.dp, color = AiWhite, shape = RoundedCornerShape(16.dp)
            )
            .background(
                brush = Brush.verticalGradient(
                    colors = gradientColors
                ), shape = RoundedCornerShape(16.dp)
            )
            .padding(24.dp)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty contentDescription leaves this 75dp image out of accessibility output.
            Image(
                painter = painterResource(id = R.drawable.ai_lets_connect),
                modifier = Modifier
                    .size(75.dp),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
            )

            // A Spacer has no size of its own; padding(8.dp) adds 8dp on every side, so here it
            // gives a 16dp horizontal gap between image and title.
            Spacer(
                modifier = Modifier
                    .padding(8.dp)
            )

            Text(
                text = stringResource(R.string.lets_connect),
                color = AiRedR600,
                style = AITypography.current.subtitle_m_n
            )
        }

        // padding(4.dp) on every side makes this an 8dp vertical gap.
        Spacer(
            modifier = Modifier
                .padding(4.dp)
        )

        Text(
            text = stringResource(R.string.complete_email_verification_description),
            textAlign = TextAlign.Start,
            color = AiTextFilled,
            style = AITypography.current.bodyMedium
        )

        // padding(16.dp) on every side makes this a 32dp gap before the email field.
        Spacer(
            modifier = Modifier
                .padding(16.dp)
        )

        // isError and supportingText both come from isEmailValid, which this form never computes;
        // readOnly locks the address once emailSent is true.
        AIOutlinedTextField(value = flightDisruptedUIState.unVerifiedEmailId,
            onValueChange = { updateEmailId(it) },
            placeholder = stringResource(R.string.please_enter_your_email_address),
            isError = !flightDisruptedUIState.isEmailValid,
            supportingText = if (flightDisruptedUIState.isEmailValid) null else stringResource(R.string.valid_email_id_error_message),
            modifier = Modifier.fillMaxWidth(1f),
            readOnly = emailSent,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))

        // Gives a 16dp gap (8dp on each side) between the field and the button or confirmation row
        // below.
        Spacer(
            modifier = Modifier
                .padding(8.dp)
        )

        // Once the email has been sent, the confirmation row takes the place of the Send card, so
        // it can't be sent again from this form.
        if (emailSent) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(color = AiGreen50, shape = RoundedCornerShape(6.dp))
                    .border(
                        1.dp, AiGreen400, RoundedCornerShape(6.dp)
                    )
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.email_verification_sent),
                    color = AiTextHeading,
                    style = AITypography.current.subTitleSN
                )
                Icon(
                    painter = painterResource(R.drawable.ai_check_mark),
                    tint = AiGreenG500,
                    contentDescription = null
                )
            }

            // Adds 24dp below the confirmation row.
            Spacer(
                modifier = Modifier
                    .padding(12.dp)
            )
        } else {

            // Only send when a non-empty, valid address has been entered
            val emailShouldBeValid = remember(sendOtpClicked, flightDisruptedUIState) {
                // Keying remember on both sendOtpClicked and the state object rebuilds this lambda
                // whenever either changes; without the keys, the remembered action would keep
                // checking the first email and validity it saw.
                val action: () -> Unit = {
                    if (flightDisruptedUIState.isEmailValid && flightDisruptedUIState.unVerifiedEmailId.isNotEmpty()) {
                        sendOtpClicked(flightDisruptedUIState.unVerifiedEmailId)
                    }
                }
                action
            }
            // clickable is always enabled, so tapping with an empty or invalid address runs the
            // action above, which then sends nothing; only the colors below show that Send is
            // unavailable.
            Card(modifier = Modifier
                .fillMaxWidth(1f)
                .height(60.dp)
                .clickable(onClick = emailShouldBeValid),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = AiWhite, contentColor = AiWhite),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .background(
                                color = AiWhite, shape = RoundedCornerShape(4.dp)
                            )
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The text is drawn at full opacity only when the address is non-empty and
                        // valid, matching the cases the click acts on; for example, an empty field
                        // or "abc" flagged invalid both give 40% alpha.
                        Text(
                            text = stringResource(R.string.send),
                            textAlign = TextAlign.Center,
                            color = if (flightDisruptedUIState.unVerifiedEmailId.isEmpty()) {
                                AiTextHeadingDark.copy(alpha = 0.4f)
                            } else {
                                if (flightDisruptedUIState.isEmailValid) {
                                    AiTextHeadingDark
                                } else {
                                    AiTextHeadingDark.copy(alpha = 0.4f)
                                }
                            },
                            style = AITypography.current.subTitleSN
                        )
                        // Gives a 16dp horizontal gap (8dp on each side) between the Send label
                        // and the arrow.
                        Spacer(
                            modifier = Modifier
                                .padding(8.dp)
                        )
                        // The arrow's tint follows the same rule as the label, using AiRedR500:
                        // full strength only for a non-empty valid address, 40% alpha otherwise.
                        Icon(
                            painter = painterResource(R.drawable.ai_arrow_right),
                            modifier = Modifier,
                            tint = if (flightDisruptedUIState.unVerifiedEmailId.isEmpty()) {
                                AiRedR500.copy(alpha = 0.4f)
                            } else {
                                if (flightDisruptedUIState.isEmailValid) {
                                    AiRedR500
                                } else {
                                    AiRedR500.copy(alpha = 0.4f)
                                }
                            },
                            contentDescription = "",
                        )
                    }
                })
        }
    }
}
