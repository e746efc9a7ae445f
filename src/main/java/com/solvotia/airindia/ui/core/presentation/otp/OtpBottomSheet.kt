/*
 * Shows a phone OTP check as a full-screen dialog whose panel sits at the bottom of the screen.
 * Once a phone number is present, it requests a public key, starts a 30-second resend countdown
 * and shows one of two panels: an attempts-exceeded panel or an OTP entry panel. The entered code
 * goes out through callValidateOTP. The flow is driven by uiState values read on each
 * recomposition: sendOtpApiSuccess opens the OTP panel, otpExceedMaximum opens the error panel,
 * and error and apiMessage strings raise toasts, field errors or the verified callback. Each value
 * is reset through its callback right after it is handled, so it acts once, while the code, the
 * timer and the panel flags live in remembered local state.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.lifecycle.Lifecycle
import button.PrimaryButton
import com.solvotia.airindia.ui.core.data.models.OtpPhoneInfo
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.formatTime
import com.solvotia.airindia.ui.core.presentation.CoreUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiBlack40
import com.solvotia.airindia.ui.ui.theme.AiGreyG400
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiIconDefault
import com.solvotia.airindia.ui.ui.theme.AiRed500
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextDisabled
import com.solvotia.airindia.ui.ui.theme.AiUnfocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.AiWhite
import dialog.MobiusAlertDialog
import spacer.HorizontalSpacer
import text.AppText
import textfield.OtpTextField
import java.util.Locale

/**
 * Everything except the network alert depends on data being an OtpPhoneInfo with a non-empty phone
 * number. callValidateOTP receives, in order: the flow registry key, the row key, the typed code,
 * the public key and the fixed flow label "redemption".
 */
@Composable
fun OtpBottomSheetContent(
    onContactUsClick: () -> Unit,
    callValidateOTP: (String, String, String, String, String) -> Unit,
    onDismiss: () -> Unit,
    uiState: CoreUIState,
    data: Any?,
    callPublicKey: (OtpPhoneInfo) -> Unit,
    updateApiMessage: (String) -> Unit,
    otpVerified: (Boolean) -> Unit,
    clearExceedOtp: (Boolean) -> Unit,
    clearError: (String) -> Unit,
    sendOtp: (OtpPhoneInfo) -> Unit,
    clearOtpSendAPiSuccess: (Boolean) -> Unit
) {
    // Runs on every composition pass, with the same fixed label each time.
    OnPageLoadEvent("Redemption OTP")

    // These are plain locals, not remembered, so they are rebuilt from data on every
    // recomposition. If data is any other type, or null, they stay empty and the whole OTP block
    // below is skipped.
    var phoneNumber = ""
    var countryCode = ""

    if (data is OtpPhoneInfo) {
        phoneNumber = data.phoneNumber
        countryCode = data.countryCallingCode
    }

    // Holds the typed code. The verify button is enabled only when this is exactly six characters
    // long.
    var otp by remember { mutableStateOf("") }
    // Written on each one-second tick of the current CountDownTimer and formatted into the
    // countdown text. It starts at 0 until the first tick arrives.
    var millisecondsRemaining by remember { mutableLongStateOf(0L) }
    // Starts true so the countdown row shows at once rather than the resend link. Only onFinish
    // sets it false, and that is what reveals the resend link.
    var isTimerRunning by remember { mutableStateOf(true) }
    // Kept in state so that onDispose cancels whichever timer instance is current when the
    // composable leaves composition.
    var countDownTimer by remember { mutableStateOf<CountDownTimer?>(null) }
    // A one-shot trigger. The resend click sets it, the next composition sends the code and
    // restarts the timer, and then it is set back to false.
    var resendOtp by remember { mutableStateOf(false) }

    // errorScreen and otpScreen choose the panel. Each panel needs its own flag true and the other
    // false, so in the initial state (both false) the dialog opens with no panel until a send
    // succeeds or the attempt limit is reported.
    var errorScreen by remember {
        mutableStateOf(false)
    }

    // Marks the OTP field as an error. It is set when apiMessage reports otp_validate_error and
    // cleared on typing, on resend and on dismiss.
    var otpError by remember { mutableStateOf(false) }

    var otpScreen by remember {
        mutableStateOf(false)
    }

    // Controls the network alert below. The alert's own dismiss callback sets it back to false.
    var showNetworkDialogue by remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current

    // Any error text containing "Network error" opens the alert. This runs in the composition body
    // rather than in an effect, so clearError("") is needed to stop the next recomposition from
    // firing it again.
    uiState.error?.let {
        if (it.contains("Network error")) {
            showNetworkDialogue = true
            clearError("")
        }
    }

    // This handles the value arriving in uiState.error. The same text arriving in apiMessage is
    // handled near the end and marks the field instead of showing a toast.
    if (uiState.error == "otp_validate_error") {
        Toast.makeText(context, stringResource(2131888050), Toast.LENGTH_SHORT).show()
        clearError("")
    }

    // Drawn outside the OTP dialog and regardless of the phone number, so network failures show
    // even when no OTP panel can render.
    if (showNetworkDialogue) {
        MobiusAlertDialog(
            title = stringResource(2131887496),
            text = stringResource(2131887498),
            buttonText = stringResource(2131887592),
            onDismiss = { showNetworkDialogue = false },
        )
    }


    // The casts to OtpPhoneInfo inside this block succeed because phoneNumber can only be
    // non-empty when data matched OtpPhoneInfo above.
    if (phoneNumber.isNotEmpty()) {
        // Keyed on Unit, so it runs once per entry into composition. It asks for the public key,
        // then starts a 30,000 ms countdown that ticks every 1,000 ms, so the first tick reports a
        // little under 30,000.
        LaunchedEffect(key1 = Unit) {
            callPublicKey(data as OtpPhoneInfo)
            countDownTimer = object : CountDownTimer(30_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    millisecondsRemaining = millisUntilFinished
                }

                override fun onFinish() {
                    isTimerRunning = false
                }
            }
            countDownTimer?.start()
            // Forces the running flag back on together with the new timer, so the countdown row
            // and not the resend link is shown.
            isTimerRunning = true
        }
        // onDispose reads countDownTimer at dispose time. After a resend has replaced the timer,
        // the newer instance is the one cancelled.
        DisposableEffect(Unit) {
            onDispose {
                countDownTimer?.cancel()
            }
        }
        // The resend path calls sendOtp rather than callPublicKey, then starts a fresh 30-second
        // timer. Clearing resendOtp at the end keeps this from repeating on the next
        // recomposition, because it runs in the composition body.
        if (resendOtp) {
            sendOtp(data as OtpPhoneInfo)
            countDownTimer = object : CountDownTimer(30_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    millisecondsRemaining = millisUntilFinished
                }

                override fun onFinish() {
                    isTimerRunning = false
                }
            }
            countDownTimer?.start()
            isTimerRunning = true
            resendOtp = false
        }

        // Fetching the public key or parsing the response failed
        if (uiState.error == "public_key_error" || uiState.error == "otp_json_parse_error") {
            // Shows the same toast used for the validate error, then clears the error so it
            // appears only once.
            Toast.makeText(context, stringResource(2131888050), Toast.LENGTH_SHORT).show()
            clearError("")
        }

        // Checking if otp verify exceeded the maximum attempts
        if (uiState.otpExceedMaximum) {
            // Swaps to the error panel and hides the OTP panel. clearExceedOtp(false) resets the
            // flag so the swap is not redone on every recomposition.
            errorScreen = true
            otpScreen = false
            clearExceedOtp(false)
        }

        // Turning off platform default width lets the content span the whole screen. Back or
        // outside dismissal clears the field error and calls onDismiss but leaves the panel flags
        // unchanged, unlike the close icons.
        Dialog(
            onDismissRequest = {
                otpError = false
                onDismiss()
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The first two values are written only by the pre-31 listener. imeBottomInset is
            // filled only on API 31 and above, and there it pads the panel above the keyboard.
            var isKeyboardVisible by remember { mutableStateOf(false) }
            var keyboardHeight by remember { mutableIntStateOf(0) }
            val view = LocalView.current
            var imeBottomInset by remember { mutableIntStateOf(0) }

            // Keyboard handling differs from Android 12 on
            if (Build.VERSION.SDK_INT >= 31) {
                // Takes the dialog's own window from the view's parent. Turning off decor fitting
                // lets the dialog receive IME insets itself, and the listener stores the
                // keyboard's bottom inset in pixels while passing the insets on unchanged.
                val window = (LocalView.current.parent as DialogWindowProvider).window
                window.setDecorFitsSystemWindows(false)
                view.rootView.setOnApplyWindowInsetsListener { _, insets ->
                    imeBottomInset = insets.getInsets(WindowInsets.Type.ime()).bottom
                    insets
                }
            } else {
                // Estimates the keyboard as the root view height minus the bottom of the visible
                // frame. For example, a root height of 2400 px with a visible bottom of 1500 px
                // gives 900 px, so the keyboard counts as visible. The listener is removed when
                // the root view changes or on dispose.
                DisposableEffect(view.rootView) {
                    val listener = ViewTreeObserver.OnGlobalLayoutListener {
                        val rect = Rect()
                        view.getWindowVisibleDisplayFrame(rect)
                        val height = view.rootView.height - rect.bottom
                        keyboardHeight = height
                        isKeyboardVisible = height > 0
                    }
                    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                    onDispose {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                }
                // The keyboard is treated as hidden once the lifecycle pauses.
                AIUtils.GetComposableLifeCycleEvents { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        isKeyboardVisible = false
                    }
                }
            }

            // The attempts-exceeded panel. It offers only a close icon, explanatory text and a
            // terms link, with no code entry.
            if (errorScreen && !otpScreen) {
                // On API 31 and above, a bottom padding equal to the IME inset, converted from px
                // to dp, lifts the panel above the keyboard. Older versions use the plain
                // full-size modifier.
                val sheetModifier = if (Build.VERSION.SDK_INT < 31) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                        .padding(bottom = with(ExtensionFunctions) { imeBottomInset.pxToDp() })
                        .fillMaxSize()
                }
                // Bottom-centre alignment inside a full-size box keeps the rounded panel docked at
                // the screen bottom like a sheet.
                Box(
                    modifier = sheetModifier,
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Column(
                        modifier = Modifier
                            .background(
                                AiWhite,
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 0.dp
                                )
                            )
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 16.dp)
                                .fillMaxWidth()
                                .background(AiWhite),
                            verticalArrangement = Arrangement.spacedBy(15.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End
                            ) {
                                Icon(
                                    painter = painterResource(2131231639),
                                    contentDescription = stringResource(2131886512),
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable {
                                            // Closing hands off to onDismiss and resets both
                                            // flags, so no panel shows if the dialog stays
                                            // composed.
                                            onDismiss()
                                            errorScreen = false
                                            otpScreen = false
                                        }
                                        .padding(horizontal = 1.dp),
                                    tint = AiIconDefault
                                )
                            }
                            Image(
                                painter = painterResource(2131231713),
                                contentDescription = "image description",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp),
                                contentScale = ContentScale.None
                            )
                            Column(
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                AppText(
                                    text = stringResource(2131887762).uppercase(Locale.ROOT),
                                    color = AiBlack,
                                    textAlign = TextAlign.Center,
                                    style = AITypography.current.subTitleM.copy(fontWeight = FontWeight.Bold)
                                )
                                AppText(
                                    text = stringResource(2131887924),
                                    color = AiTextBody,
                                    textAlign = TextAlign.Center,
                                    style = AITypography.current.bodyMedium
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AiGreyG50, RoundedCornerShape(16.dp)),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                AppText(
                                    text = stringResource(2131887763),
                                    modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 16.dp),
                                    color = AiTextBody,
                                    textAlign = TextAlign.Center,
                                    style = AITypography.current.bodyMedium
                                )
                            }
                            // Builds grey lead-in text followed by red link text.
                            // pushStringAnnotation and pop wrap only the link text, so only taps
                            // on that range carry the URL annotation.
                            val annotatedString = buildAnnotatedString {
                                withStyle(SpanStyle(color = AiGreyG400)) {
                                    append(stringResource(2131886170))
                                }
                                pushStringAnnotation(
                                    tag = stringResource(2131886604),
                                    annotation = "https://www.carrier.example/in/en/loyalty-club/about/terms-conditions.html"
                                )
                                withStyle(SpanStyle(color = AiRedR500)) {
                                    append(stringResource(2131886604))
                                }
                                pop()
                            }
                            Box(contentAlignment = Alignment.Center) {
                                // On a tap, it looks up annotations at the tapped character
                                // offset. A hit opens the annotation's URL in a VIEW intent, and a
                                // miss (a tap on the grey lead-in) falls back to onContactUsClick.
                                ClickableText(
                                    text = annotatedString,
                                    modifier = Modifier.padding(start = 4.dp, top = 8.dp),
                                    style = AITypography.current.bodyMedium.copy(textAlign = TextAlign.Center),
                                    onClick = { offset ->
                                        annotatedString.getStringAnnotations(start = offset, end = offset)
                                            .firstOrNull()?.let { annotation ->
                                                context.startActivity(
                                                    Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item))
                                                )
                                            } ?: onContactUsClick()
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // The code entry panel. It scrolls vertically so its content stays reachable when the
            // keyboard narrows the space.
            if (otpScreen && !errorScreen) {
                val scrollState = rememberScrollState()
                val sheetModifier = if (Build.VERSION.SDK_INT < 31) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                        .padding(bottom = with(ExtensionFunctions) { imeBottomInset.pxToDp() })
                        .fillMaxSize()
                }
                Box(
                    modifier = sheetModifier,
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Column(
                        modifier = Modifier
                            .background(
                                AiWhite,
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 0.dp
                                )
                            )
                            .padding(horizontal = 16.dp)
                            .verticalScroll(scrollState)
                            .padding(top = 30.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier
                                .background(AiWhite)
                                .padding(start = 10.dp, end = 10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(
                                    text = stringResource(2131888332),
                                    modifier = Modifier.weight(1f),
                                    color = AiBlack,
                                    textAlign = TextAlign.Start,
                                    style = AITypography.current.subTitleM.copy(fontWeight = FontWeight.Bold)
                                )
                                HorizontalSpacer(8)
                                Icon(
                                    painter = painterResource(2131231639),
                                    contentDescription = stringResource(2131886512),
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable {
                                            onDismiss()
                                            errorScreen = false
                                            otpScreen = false
                                        }
                                        .padding(horizontal = 1.dp),
                                    tint = AiIconDefault
                                )
                            }
                            AppText(
                                text = stringResource(2131888333),
                                color = AiTextBody,
                                textAlign = TextAlign.Start,
                                style = AITypography.current.bodyMedium
                            )
                        }
                        Column(
                            modifier = Modifier
                                .background(AiGreyG50, RoundedCornerShape(16.dp))
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Masks all but the last three digits. For example, code 91 and number
                            // 9876543210 give "+91 XXXXXXX210". phoneNumber needs at least three
                            // characters for substring(length - 3).
                            AppText(
                                text = stringResource(2131887683) + "+" + countryCode + " XXXXXXX" +
                                        phoneNumber.substring(phoneNumber.length - 3),
                                color = AiBlack40,
                                textAlign = TextAlign.Center,
                                style = AITypography.current.bodyLarge
                            )
                            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                OtpTextField(
                                    backgroundColor = AiWhite,
                                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                    value = if (uiState.error?.contains("E002") == true) {
                                        otp = ""
                                        ""
                                    } else {
                                        otp
                                    },
                                    label = stringResource(2131887681),
                                    unfocusedBorderColor = AiUnfocusedBorderColor,
                                    isError = otpError,
                                    errorMessage = if (uiState.error?.contains("E002") == true) {
                                        stringResource(2131887693)
                                    } else if (uiState.error?.contains("E001") == true) {
                                        stringResource(2131887673)
                                    } else {
                                        ""
                                    },
                                    onValueChange = {
                                        if (uiState.error?.contains("E002") == true) {
                                            clearError("")
                                        }
                                        otp = it
                                        otpError = false
                                    }
                                )
                            }
                            Row {
                                // The countdown shows only while the timer runs and otpCount is
                                // non-zero. Otherwise the remaining-attempts sentence is shown
                                // instead.
                                if (isTimerRunning && uiState.otpCount != 0) {
                                    Text(
                                        text = stringResource(2131887690) + " " +
                                                formatTime(millisecondsRemaining) + "s",
                                        color = AiTextBody,
                                        style = AITypography.current.bodyMedium
                                    )
                                } else {
                                    Text(
                                        text = stringResource(2131888471),
                                        color = AiTextDisabled,
                                        style = AITypography.current.bodyMedium
                                    )
                                    // A count of 0 shows a resource word in lowercase in place of
                                    // the number. Any other count shows the number followed by a
                                    // space, for example 2 gives "2 ".
                                    val attemptsLeft = if (uiState.otpCount == 0) {
                                        stringResource(2131887511).lowercase(Locale.ROOT) + " "
                                    } else {
                                        "${uiState.otpCount} "
                                    }
                                    Text(
                                        text = attemptsLeft,
                                        color = AiTextDisabled,
                                        style = AITypography.current.bodyMedium.copy(fontWeight = FontWeight.Bold)
                                    )
                                    Text(
                                        text = stringResource(2131887404),
                                        color = AiTextDisabled,
                                        style = AITypography.current.bodyMedium
                                    )
                                }
                            }
                            // The resend link shows only after the countdown ends and only while
                            // otpCount is non-zero, so no resend is offered once attempts reach
                            // zero.
                            if (!isTimerRunning && uiState.otpCount != 0) {
                                Text(
                                    text = stringResource(2131887900),
                                    modifier = Modifier
                                        .drawBehind {
                                            // Underline below the text
                                            val y = size.height
                                            // The line is drawn along the bottom edge of the
                                            // text's bounds, 1 dp thick.
                                            drawLine(
                                                color = AiBlack,
                                                start = Offset(0f, y),
                                                end = Offset(size.width, y),
                                                strokeWidth = 1.dp.toPx()
                                            )
                                        }
                                        .clickable {
                                            // This only sets flags. The actual sendOtp call and
                                            // timer restart happen in the resend block above on
                                            // the next recomposition.
                                            isTimerRunning = true
                                            resendOtp = true
                                            otp = ""
                                            otpError = false
                                        },
                                    color = AiBlack,
                                    style = AITypography.current.bodySmall
                                )
                            }
                        }
                        Row {
                            AppText(
                                text = stringResource(2131887102),
                                color = AiBlack,
                                textAlign = TextAlign.Center,
                                style = AITypography.current.subtitleLN
                            )
                            AppText(
                                text = " " + stringResource(2131886578),
                                modifier = Modifier.clickable { onContactUsClick() },
                                color = AiRed500,
                                textAlign = TextAlign.Center,
                                style = AITypography.current.subtitleLN
                            )
                        }
                        // Sends the stored flow keys and public key from uiState together with the
                        // typed code.
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 10.dp),
                            enabled = otp.length == 6,
                            text = stringResource(2131887826),
                            onClick = {
                                callValidateOTP(
                                    uiState.otpFlowRegistryKey.toString(),
                                    uiState.otpRowKey.toString(),
                                    otp,
                                    uiState.publicKey.toString(),
                                    "redemption"
                                )
                            }
                        )
                    }
                }
            }
        }

        // Switch to the OTP screen once the OTP has been sent
        if (uiState.sendOtpApiSuccess) {
            // Checked after the Dialog call, so the OTP panel appears on the recomposition this
            // state change triggers. Both callbacks reset uiState so the swap is applied once.
            errorScreen = false
            otpScreen = true
            clearOtpSendAPiSuccess(true)
            clearExceedOtp(false)
        }


        // A failed validation in apiMessage marks the field as an error, and apiMessage is cleared
        // so the mark is set only once.
        if (uiState.apiMessage == "otp_validate_error") {
            otpError = true
            updateApiMessage("")
        }

        // A successful validation is reported once through otpVerified(true). Like the other
        // checks, it runs only while a phone number is present.
        if (uiState.apiMessage == "otp_validate_success") {
            otpVerified(true)
            updateApiMessage("")
        }
    }


}
