/*
 * Drives the voucher redemption confirmation step, in which the member enters a flight number and
 * a one-time code before the voucher is updated. The composable keeps its own state for the
 * inputs, the send counter and a 30-second CountDownTimer, and reads the shared
 * LoyaltyLandingUiState on every recomposition. When a public key is present and a send is
 * pending, it builds and encrypts the OTP request and starts the timer. The result fields in
 * uiState (OTP verified or rejected, success, toast text, redemption blocked) are then checked and
 * answered with toasts, navigation or dialogs. Confirm hands the code to callValidateOTP, and a
 * "Verified" result triggers updateVoucher.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import android.os.CountDownTimer
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.formatTime
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.core.models.FlowMetaData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpData
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.doesShowFlightNumberError
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.validateFlightNumber
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiCream
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.AiGrey70
import com.solvotia.airindia.ui.ui.theme.AiRed500
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextHeading
import com.solvotia.airindia.ui.ui.theme.AiUnfocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.google.gson.Gson
import com.google.gson.JsonObject

@Composable
fun VoucherConfirmScreen(
    uiState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute) -> Unit,
    onConfirmClicked: (LoyaltyRoute) -> Unit,
    saveSelectedVoucher: (VouchersResponse.ResponsePayload.VouchersData) -> Unit,
    postOtp: (EncryptedPayload) -> Unit,
    callValidateOTP: (String, String, String, String, String) -> Unit,
    updateVoucher: (JsonObject) -> Unit,
    checkAndUpdateNetworkStatus: () -> Unit,
   updateToastMsg:(String) -> Unit,
    updateOtpErrorMessage:(String) -> Unit,
    showRedemptionBlocked: (show: Boolean) -> Unit,

) {
    // Accepts at most four characters, so the three-to-four length rule in isContinueEnabled only
    // adds the minimum.
    var flightNumber by remember { mutableStateOf("") }
    var otp by remember { mutableStateOf("") }
    val context = LocalContext.current
    val gson = Gson()
    // Written from onTick every 10 ms and shown through formatTime while the timer runs.
    var millisecondsRemaining by remember { mutableLongStateOf(0L) }
    // Starts true, so the first composition with a public key sends the OTP at once. Until a key
    // arrives, back presses still open the leave dialog.
    var isTimerRunning by remember { mutableStateOf(true) }
    // Kept in state so that the dispose block below and the redemption-blocked branch can cancel
    // the same instance that was started.
    var countDownTimer by remember { mutableStateOf<CountDownTimer?>(null) }
    // Keyed on Unit, so it is set up once when the screen enters composition. On leaving, it
    // cancels the timer so onTick and onFinish stop writing to this screen's state.
    DisposableEffect(Unit) {
        onDispose {
            countDownTimer?.cancel()
        }
    }
    var onResendOtp by remember { mutableStateOf(false) }
    // Together with isTimerRunning and counter, this gates the send block. It is set false right
    // after a send so that later recompositions do not send again until resend sets it back to
    // true.
    var isOtpSent by remember { mutableStateOf(true) }
    // Counts OTP sends. The first send makes it 1, and each resend adds one. Resend is only
    // allowed while it is below 5, so at most five sends happen: 0→1 initially, then resends at 1,
    // 2, 3 and 4 bring it to 5.
    var counter by remember { mutableIntStateOf(0) }
    var parsedRSAPublicKey by remember { mutableStateOf("") }
    var showBackAlertDialog by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    OnPageLoadEvent("Loyalty vouchers confirm")


    // Runs once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        checkAndUpdateNetworkStatus() // Triggers network check
    }

    // While the timer runs, leaving needs confirmation through the alert dialog. Once it has
    // stopped, the screen goes straight back to voucher details.
    val onBackClick = {
        if (isTimerRunning) {
            showBackAlertDialog = true
        } else {
            onBackPressed(LoyaltyRoute.VOUCHER_DETAILS)
        }
    }

    // Routes the system back gesture through the same check as the toolbar arrow.
    BackHandler(onBack = onBackClick)

    // Sends the OTP request while a send is pending and the retry limit is not exceeded
    if (!uiState.publicKey.isNullOrEmpty() && isTimerRunning && counter <= 5 && isOtpSent) {
        // The voucher id, which may be null, is sent as flow metadata with the OTP request.
        val voucherId = uiState.voucherItem?.voucherId
        val flowMetaData = FlowMetaData(
            voucherId = voucherId,
        )
        // Takes the first membership entry's first email and first phone. firstOrNull and
        // getOrNull give null when a list is empty, so missing contact data becomes null fields
        // rather than an exception.
        val email =
            uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails?.getOrNull(0)?.address
        val phoneNumber =
            uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones?.getOrNull(0)?.number
        val countryCallingCode =
            uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones?.getOrNull(0)?.countryCallingCode

        // Serialises the request object with Gson into a JsonObject. Its toString() is the JSON
        // text that gets encrypted below.
        val otpPayload = gson.toJsonTree(
            OtpData(
                email = email,
                mobile = phoneNumber,
                countryCallingCode = countryCallingCode,
                identifier = "YOUR_OTP_IDENTIFIER",
                service = "mobile",
                channelId = "YOUR_CHANNEL_ID",
                channelPartnerId = "YOUR_CHANNEL_PARTNER_ID",
                flow = "voucher",
                flowMetaData = flowMetaData,
                type = "6",
            )
        ).asJsonObject
       // Removes the start and end markers named by the string resources and every newline,
       // leaving only the key body.
       val parsedKey = uiState.publicKey?.replace(stringResource(R.string.start_key),"")
        val parsedKey1 = parsedKey?.replace(stringResource(R.string.end_key),"")

         parsedRSAPublicKey = parsedKey1?.replace("\n","").toString()
           // Overwrites the shared uiState key with the stripped form. Later recompositions strip
           // again with no effect, and callValidateOTP receives this stripped key.
           uiState.publicKey = parsedRSAPublicKey

        // Encrypts and posts only while the stored key does not contain the end marker.
        // otpPayloadFormatter turns the key and the JSON text into the EncryptedPayload that
        // postOtp sends.
        if (uiState.publicKey != null && "${uiState.publicKey}".contains(stringResource(R.string.end_key)) == false) {
            val encryptedOtpPayload = uiState.publicKey?.let {
                otpPayloadFormatter(it, otpPayload.toString())
            }
            onResendOtp = true
            if (encryptedOtpPayload != null) {
                postOtp(encryptedOtpPayload)
            }

        }
            // These steps run whether or not a payload was posted. Clearing isOtpSent stops this
            // block from repeating on the next recomposition, and the counter records the attempt.
            isOtpSent = false
            counter += 1

            // Counts down 30000 ms, ticking every 10 ms. onFinish zeroes the display and stops the
            // timer, which makes the resend link available.
            countDownTimer = object : CountDownTimer(30000, 10) {

                override fun onTick(millisUntilFinished: Long) {
                    millisecondsRemaining = millisUntilFinished
                }

                override fun onFinish() {
                    millisecondsRemaining = 0L
                    isTimerRunning = false
                }
            }
            countDownTimer?.start()
            isTimerRunning = true
        }

    // Checked on every recomposition. A "Verified" result takes precedence over the error branch
    // and sends the meta id with the prefixed flight number, so a flight number of "123" is sent
    // as the flight_code_prefix string followed by "123".
    if (uiState.otpSuccessMessage == "Verified") {
        val multipleUpdates = JsonObject().apply {
            addProperty(stringResource(R.string.meta_id), uiState.validateMetaId)
            addProperty(stringResource(R.string.flight_no), stringResource(R.string.flight_code_prefix) + flightNumber)
        }
        updateVoucher(multipleUpdates)
    } else if (uiState.otpErrorMessage == "OtpError") {
        val otpMsg = stringResource(R.string.incorrect_otp)
        Toast.makeText(context, otpMsg, Toast.LENGTH_SHORT).show()
        updateToastMsg("")
        updateOtpErrorMessage("")

        otp = ""
    }

    // Only the first matching branch runs. Success and the first_tapped voucher message both
    // navigate to the success route, and the two toast branches clear toastMsg after showing it so
    // they fire once.
    if (uiState.isSuccess) {
       onConfirmClicked(LoyaltyRoute.VOUCHER_SUCCESS)
    } else if (uiState.toastMsg?.contains(stringResource(R.string.default_msg)) == true) {
        val retryMsg = stringResource(R.string.otp_retry)
        Toast.makeText(context, retryMsg, Toast.LENGTH_SHORT).show()
        updateToastMsg("")

    } else if (uiState.toastMsg.equals(stringResource(R.string._msg))) {
        val sentMsg = stringResource(R.string.otp_successfully)
        Toast.makeText(context, sentMsg, Toast.LENGTH_SHORT).show()
        updateToastMsg("")
    } else if (!uiState.isSuccess && uiState.voucherSuccessMessage == stringResource(id = R.string.first_tapped)) {
        onConfirmClicked(LoyaltyRoute.VOUCHER_SUCCESS)
    } else if (uiState.showRedemptionBlocked) {
        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isTimerRunning = false

        val title = stringResource(R.string.claim_limitation_error_title)
        val text = stringResource(R.string.maximum_claim_permitted)
        val confirmText = stringResource(R.string.welp_got_it)

        ResultDialog(
            title = title,
            text = text,
            confirmText = confirmText,
            onConfirm = { showRedemptionBlocked(false) },
        )
    }

    // The outer column gives 85% of its height to the scrolling content and 15% to the button bar,
    // through the two weighted children below.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .padding(bottom = 30.dp)
    ) {

        AIToolbar(
            icon = R.drawable.ic_back_arrow,
            onIconClick = onBackClick,
            title = stringResource(id = R.string.your_voucher).uppercase(),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(18.dp)
                .weight(0.85f)
                .verticalScroll(scrollState)
                .background(AiWhite)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AiWhite)
                    .padding(12.dp)
            ) {

                // The voucher card is drawn only when a voucher is selected. flagDetailScreen is
                // false because it appears here rather than on the details screen.
                uiState.voucherItem?.let { voucher ->
                    VoucherItem(voucher, uiState, onConfirmClicked, saveSelectedVoucher,flagDetailScreen = false)
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.to_redeem_voucher).uppercase(),
                        color = AiGlobalBlack,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.subTitleM
                    )
                }

                // Input that fails validateFlightNumber or is longer than four characters is
                // dropped. Accepted text is uppercased, and the prefix is shown in front of the
                // field.
                AIOutlinedTextField(
                    value = flightNumber,
                    onValueChange = { value ->
                        if (validateFlightNumber(value) && value.length <= 4) {
                            flightNumber = value.uppercase()
                        }
                    },
                    label = stringResource(R.string.flight_number),
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = stringResource(R.string.flight_number_hint),
                    prefix = stringResource(R.string.flight_code_prefix),
                    isError = doesShowFlightNumberError(flightNumber),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The code box uses the same validator as the flight number and keeps at most six
                // characters.
                OtpTextField(
                    value = otp,
                    onValueChange = { value ->
                        if (validateFlightNumber(value) && value.length <= 6) {
                            otp = value.uppercase()
                        }
                    },
                    label = stringResource(R.string.enter_otp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    unfocusedBorderColor = AiUnfocusedBorderColor,
                    singleLine = true,
                )

                InfoText(text = stringResource(R.string.otp_info))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 18.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Countdown while the timer runs, resend link once it has finished
                    val timerText = when {
                        // Shows the countdown after at least one send. A stopped timer with 1 to 4
                        // sends shows the resend link. Otherwise the text is empty, for example
                        // before the key arrives (counter 0) or after the fifth send (counter 5).
                        isTimerRunning && counter >= 1 ->
                            stringResource(R.string.time_left) + " " + formatTime(millisecondsRemaining)
                        !isTimerRunning && counter in 1 until 5 ->
                            stringResource(R.string.resend_otp).uppercase()
                        else -> ""
                    }
                    val timerTextStyle = if (isTimerRunning) {
                        AITypography.current.bodyR
                    } else {
                        AITypography.current.buttonSmall
                    }
                    Text(
                        text = timerText,
                        modifier = Modifier.clickable {
                            logClickEvent("Loyalty vouchers confirm", "Loyalty vouchers timer", context, null)
                            // Resend only sets the flags and clears the code. The send block near
                            // the top of the composable sees isTimerRunning and isOtpSent as true
                            // on the next recomposition and performs the send.
                            if (!isTimerRunning && counter in 0 until 5) {
                                isTimerRunning = true
                                isOtpSent = true
                                otp = ""
                            }
                        },
                        color = if (isTimerRunning) AiGlobalBlack else AiRedR500,
                        fontWeight = FontWeight.Bold,
                        style = timerTextStyle
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AiGrey70)
                        .padding(horizontal = 5.dp, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(id = R.string.receive_otp),
                        color = AiDark,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.subTitleSN
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .background(AiCream),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(id = R.string.terms_title),
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 14.dp),
                        color = AiRed500,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.subTitleM
                    )
                    Text(
                        text = stringResource(id = R.string.confirm_redeem),
                        modifier = Modifier.padding(start = 15.dp, end = 15.dp),
                        color = AiTextHeading,
                        style = AITypography.current.bodyMedium
                    )
                    Text(
                        text = stringResource(id = R.string.terms_voucher),
                        modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 14.dp),
                        color = AiTextHeading,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.bodyMedium
                    )
                }
            }
        }

        // The fixed bottom bar holds Cancel and Confirm side by side, each with weight 1f.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.15f)
                .background(AiWhite)
                .padding(horizontal = 4.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 16.dp, end = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(modifier = Modifier.wrapContentWidth()) {
                    // Cancel follows the same rule as back: confirmation while the timer runs,
                    // direct navigation otherwise.
                    OutlinedButton(
                        onClick = {
                            logClickEvent("Loyalty vouchers confirm", "Loyalty vouchers timer", context, null)
                            if (isTimerRunning) {
                                showBackAlertDialog = true
                            } else {
                                onBackPressed(LoyaltyRoute.VOUCHER_DETAILS)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(62.dp)
                            .weight(1f)
                            .padding(start = 14.dp, end = 12.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = AiWhite),
                        border = BorderStroke(1.dp, AiRedR500),
                    ) {
                        Text(text = stringResource(id = R.string.cancel), color = AiRedR500)
                    }

                    // The button is enabled only when isContinueEnabled passes. The click handler
                    // checks the lengths again and shows a toast if they fail.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        enabled = isContinueEnabled(otp, flightNumber),
                        text = stringResource(id = R.string.confirm),
                        onClick = {
                            if (flightNumber.isNotEmpty() && flightNumber.length >= 3 && otp.isNotEmpty() && otp.length == 6) {
                                logClickEvent("Loyalty vouchers confirm", "Loyalty vouchers confirm", context, null)
                                // Sends the flow and row keys, the code, the stripped public key
                                // and the flow name "voucher". toString() on a null key gives the
                                // text "null". The code field is cleared right after the call, and
                                // the result comes back through uiState.
                                callValidateOTP(
                                    uiState.flowRegistryKey.toString(),
                                    uiState.rowKey.toString(),
                                    otp,
                                    uiState.publicKey.toString(),
                                    "voucher"
                                )
                                otp = ""
                            } else {
                                val errorMsg = context.getString(R.string.to_redeem_voucher).uppercase()
                                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                            }
                        },
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    // Dismissing only hides the dialog. Confirming marks the timer stopped and navigates back, and
    // the DisposableEffect cancels the running CountDownTimer once the screen leaves composition.
    if (showBackAlertDialog) {
        val title = stringResource(R.string.back_alert_title)
        val text = stringResource(R.string.back_alert_message)
        val confirmText = stringResource(R.string.welp_got_it)
        val dismissText = stringResource(R.string.back_alert_title)

        ResultDialog(
            title = title,
            text = text,
            dismissText = dismissText,
            onDismiss = { showBackAlertDialog = false },
            confirmText = confirmText,
            onConfirm = {
                millisecondsRemaining = 0L
                isTimerRunning = false
                onBackPressed(LoyaltyRoute.VOUCHER_DETAILS)
                showBackAlertDialog = false
            },
        )
    }
}

/**
 * Enabled only when all three checks hold. The code must pass isNumeric and have exactly six
 * characters. The flight number must pass validateFlightNumber and have 3 or 4 characters. A null
 * for either value gives false. For example, otp "123456" with flight "12" fails on length, while
 * flight "123" passes if the validator accepts it.
 */
fun isContinueEnabled(otp: String?, flightNumber: String?): Boolean {
    val isOtpValid = otp != null && otp.isNumeric() && otp.length == 6
    val isFlightNumberValid = flightNumber?.let { validateFlightNumber(it) } ?: false
    val flightNumberLength = flightNumber?.length
    val isFlightNumberLengthValid = flightNumberLength?.let { it in 3..4 } ?: false

    return isOtpValid && isFlightNumberValid && isFlightNumberLengthValid
}
