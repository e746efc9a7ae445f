/*
 * Drives the screen where a cabin voucher is confirmed by a one-time code. It stores the member
 * and voucher details, sends an encrypted request for a code, counts down before a resend is
 * offered, checks the entered code and records the voucher against a flight number. Every result
 * lands in one CabinVoucherOtpState held in a MutableStateFlow that the UI observes. Each use-case
 * call returns a flow, and its LOADING, SUCCESS and ERROR emissions are turned into state changes
 * or caller callbacks. init must run first, because sendOtp and validateOtp read what it stores,
 * and validateOtp also needs the rowKey and flowRegistryKey that a successful send writes.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.loyalty.core.models.FlowMetaData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpResponseData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationRequest
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherUpdateUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.CabinVoucherOtpState

class CabinVoucherOtpViewModel(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val voucherUpdateUseCase: VoucherUpdateUseCase,
) : ViewModel() {
    /**
     * Every change goes through update, which copies the latest state. This way the coroutines
     * that call it do not overwrite each other's fields with a stale copy.
     */
    private val _uiState = MutableStateFlow(CabinVoucherOtpState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the running countdown, so a new start can cancel the old one instead of leaving two
     * loops that both decrement timerValue.
     */
    private var timerJob: Job? = null
    /**
     * The countdown loop checks this flag to stop early, and startTimer resets it to false each
     * time it starts one.
     */
    private var stopTimer = false

    /**
     * Handles a successful send. The response is usable only when both rowKey and flowRegistryKey
     * are non-blank, and otherwise its code picks the alert.
     */
    private fun handleSuccessResponse(sendOtpResponse: Resource<OtpResponseData?>) {
        if (sendOtpResponse.data != null) {
            val rowKey = sendOtpResponse.data!!.rowKey
            val registryKey = sendOtpResponse.data!!.flowRegistryKey

            // Missing keys mean no code was issued. The two known codes get their own dialogs, and
            // any other code, including null, falls back to the generic alert.
            if (rowKey.isNullOrBlank() || registryKey.isNullOrBlank()) {
                when (sendOtpResponse.data?.code) {
                    "EMAIL_AND_PHONE_BLOCKED" -> {
                        _uiState.update { oldState ->
                            oldState.copy(
                                isLoading = false,
                                alertDialogState = AlertType.EMAIL_AND_PHONE_BLOCKED
                            )
                        }
                    }

                    "USER_ATTEMPT_LIMIT_EXCEEDED" -> {
                        _uiState.update { oldState ->
                            oldState.copy(
                                isLoading = false,
                                alertDialogState = AlertType.USER_ATTEMPT_LIMIT_EXCEEDED
                            )

                        }
                    }

                    else -> {
                        showSomethingWentWrongAlert()
                    }
                }
            } else {
                // Saves the keys that validateOtp sends back later. The count field becomes
                // retryCount and is 0 when absent.
                _uiState.update { oldState ->
                    oldState.copy(
                        isLoading = false,
                        rowKey = sendOtpResponse.data?.rowKey ?: "",
                        flowRegistryKey = sendOtpResponse.data?.flowRegistryKey,
                        retryCount = sendOtpResponse.data?.count ?: 0
                    )
                }
                // For example, a count of 2 starts a 30-second countdown, while a count of 0
                // starts none; startTimer would also return early in that case.
                if (uiState.value.retryCount > 0) {
                    startTimer()
                }
            }
        } else {
            // Null data under a SUCCESS status is still shown as a failure.
            showSomethingWentWrongAlert()
        }
    }

    /**
     * Turns an error message into a dialog. "Network timeout" gives NO_INTERNET, "Unauthorized"
     * clears the dialog to null so only the loading flag drops, and any other text, or null, gives
     * SOMETHING_WENT_WRONG.
     */
    private fun showErrorInOtpScreen(message: String?) {
        val alert = when (message) {
            "Network error", "Network timeout" -> AlertType.NO_INTERNET
            "Unauthorized" -> null
            else -> AlertType.SOMETHING_WENT_WRONG
        }
        _uiState.update { oldState ->
            oldState.copy(
                isLoading = false,
                alertDialogState = alert
            )
        }
    }

    /**
     * This is the shared fallback for every failed path, and it also ends loading so the spinner
     * does not stay on screen.
     */
    private fun showSomethingWentWrongAlert() {
        _uiState.update { oldState ->
            oldState.copy(
                isLoading = false,
                alertDialogState = AlertType.SOMETHING_WENT_WRONG
            )
        }
    }

    private fun startTimer() {
        timerJob?.cancel() // Cancel any running timer
        timerJob = viewModelScope.launch {
            // This guard reads retryCount inside the coroutine, after handleSuccessResponse has
            // already written it.
            if (uiState.value.retryCount <= 0) return@launch
            stopTimer = false
            _uiState.update { oldState ->
                oldState.copy(isTimerRunning = true, timerValue = 30)
            }
            // Decrements once a second from 30 down to 0, about thirty seconds in all, then clears
            // isTimerRunning so the screen can offer a resend.
            while (uiState.value.timerValue > 0 && !stopTimer) {
                delay(1000)
                _uiState.update { oldState -> oldState.copy(timerValue = oldState.timerValue - 1) }
            }
            _uiState.update { oldState -> oldState.copy(isTimerRunning = false) }
        }
    }

    /**
     * Called after a dialog is dismissed. Resetting otpConfirmTryCount to 0 also restarts the
     * wrong-code counting in validateOtp.
     */
    fun clearOtpScreenAlert() {
        _uiState.update { oldState ->
            oldState.copy(
                otp = "",
                otpError = null,
                alertDialogState = null,
                otpConfirmTryCount = 0
            )
        }
    }

    fun init(
        publicKey: String,
        memberShipId: String,
        voucherNumber: String,
        voucherDate: String,
        name: String,
        email: String,
        phoneNumber: String,
        countryCode: String,
        pnrToken: String?,
    ) {
        // The details are stored before sendOtp runs, because sendOtp reads them back from uiState
        // inside its coroutine.
        _uiState.update { oldState ->
            oldState.copy(
                name = name,
                memberShipId = memberShipId,
                voucherNumber = voucherNumber,
                validTill = voucherDate,
                publicKey = publicKey,
                email = email,
                phoneNumber = phoneNumber,
                countryCode = countryCode
            )
        }
        sendOtp(pnrToken)
    }

    /**
     * Builds the request from the stored state, serialises it with Gson, encrypts it with the
     * stored public key through otpPayloadFormatter, then collects the use-case flow. It can be
     * called again to resend, and each call starts a new collection.
     */
    fun sendOtp(pnrToken: String?) {
        viewModelScope.launch {
            val data = OtpData(
                email = uiState.value.email,
                phoneNumber = uiState.value.phoneNumber,
                countryCallingCode = uiState.value.countryCode,
                deviceId = "avhgdhsujeuudkjnvdjdijfgbvjodsbsdj",
                deviceIdType = "mobile",
                clientSource = "YOUR_CLIENT_SOURCE",
                entityName = "YOUR_ENTITY_NAME",
                flowType = "voucher",
                flowMetaData = FlowMetaData(id = uiState.value.voucherNumber),
                lifePhase = "6",
                token = pnrToken
            )

            val jsonData = Gson().toJson(data)

            // A blank key cannot be used to encrypt, so the call stops here with the generic alert
            // and no network request.
            if (uiState.value.publicKey.isBlank()) {
                showSomethingWentWrongAlert()
                return@launch
            }

            val encryptedPayload = otpPayloadFormatter(uiState.value.publicKey, jsonData.toString())
            // A null result means the payload could not be built, so nothing is sent.
            if (encryptedPayload == null) {
                showSomethingWentWrongAlert()
                return@launch
            }
            loyaltyLandingUseCase.postEmailOTP(
                encryptedPayload
            ).collect { sendOtpResponse ->
                when (sendOtpResponse.status) {
                    // LOADING only raises the spinner. Both other outcomes lower it through the
                    // helpers they call.
                    Status.SUCCESS -> handleSuccessResponse(sendOtpResponse)

                    Status.LOADING -> _uiState.update { oldState ->
                        oldState.copy(
                            isLoading = true
                        )
                    }

                    Status.ERROR -> showErrorInOtpScreen(sendOtpResponse.message)
                }
            }
        }
    }

    fun updateFlightNumber(flightNumber: String) {
        // The whole input is rejected rather than trimmed, and the previous value stays. "1234" is
        // kept, while "12345" or "12 3" are ignored. An empty string passes the length check.
        if (flightNumber.length > 4 || ExtensionFunctions.containsSpacesOrSpecialChars(flightNumber)) {
            return
        } else {
            _uiState.update { oldState ->
                oldState.copy(
                    flightNumber = flightNumber
                )
            }
        }
    }

    fun updateOtp(otp: String) {
        // Keeps only the digits, then the first six of them. For example, "12a34-567" becomes
        // "1234567" and then "123456".
        val result = otp.fold("") { acc, char ->
            if (char.isDigit()) acc + char else acc
        }.take(6)

        _uiState.update { oldState ->
            oldState.copy(
                otp = result,
                // Valid only when exactly six digits were entered
                otpValid = Regex("^[0-9]{6}$").matches(result)
            )
        }
    }

    /**
     * Marks the voucher as used on the stored flight. flightNo adds a fixed prefix, so a
     * flightNumber of "131" is sent as "AI - 131".
     */
    fun updateVoucher(
        onSuccess: (Boolean) -> Unit,
        metaId: String,
    ) {

        val updateVoucherRequest = UpdateVoucherRequest(
            voucherId = metaId,
            flightNo = "AI - ${uiState.value.flightNumber}"
        )

        viewModelScope.launch {
            voucherUpdateUseCase.updateVoucher(
                updateVoucherRequest
            ).collect { voucherUseResponse ->
                when (voucherUseResponse.status) {
                    Status.SUCCESS -> {
                        // The comparison is case-sensitive. A null code takes the else branch,
                        // because the nullable String.equals returns false when its receiver is
                        // null.
                        if (voucherUseResponse.data?.code.equals("REDEMPTION_BLOCKED", false)) {
                            _uiState.update { oldState ->
                                oldState.copy(
                                    isLoading = false,
                                    alertDialogState = AlertType.REDEMPTION_BLOCKED
                                )
                            }
                        } else {
                            // Only an explicit isSuccess of true reports success. The
                            // onSuccess(false) branch below leaves isLoading as it is.
                            if (voucherUseResponse.data?.responsePayload != null && voucherUseResponse.data?.responsePayload!!.isSuccess) {
                                onSuccess(true)
                                _uiState.update { oldState ->
                                    oldState.copy(
                                        isLoading = false
                                    )
                                }
                            } else {
                                onSuccess(false)
                            }
                        }
                    }

                    Status.LOADING -> _uiState.update { oldState ->
                        oldState.copy(
                            isLoading = true
                        )
                    }

                    Status.ERROR -> {
                        // An "Unauthorized" error calls no callback and changes no state. Every
                        // other error reports false.
                        if (voucherUseResponse.message != "Unauthorized") {
                            onSuccess(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the entered code together with the rowKey and flowRegistryKey from the last successful
     * send, encrypted the same way as in sendOtp. Here a null result from otpPayloadFormatter is
     * the only check that stops the call.
     */
    fun validateOtp(
        firstName: String?,
        lastName: String?,
        token: String?,
        onSuccess: (Boolean, String) -> Unit,
    ) {
        viewModelScope.launch {
            val otpValidationRequest = OtpValidationRequest(
                otp = uiState.value.otp,
                rowKey = uiState.value.rowKey,
                flowType = "voucher",
                token = token,
                firstName = firstName,
                lastName = lastName,
                flowRegistryKey = uiState.value.flowRegistryKey
            )

            val validateOtpData = Gson().toJson(otpValidationRequest)
            val formattedPayload = otpPayloadFormatter(uiState.value.publicKey, validateOtpData.toString())
            if (formattedPayload == null) {
                showSomethingWentWrongAlert()
                return@launch
            }

            loyaltyLandingUseCase.validateOtp(
                formattedPayload,
                true
            ).collect { cabinVoucherOtpAuthResponse ->
                when (cabinVoucherOtpAuthResponse.status) {
                    Status.SUCCESS -> {
                        // The status is compared ignoring case, so "VERIFIED" and "verified" both
                        // succeed. voucherUseDate is passed to the caller, or an empty string when
                        // it is absent.
                        if (cabinVoucherOtpAuthResponse.data?.status.equals(
                                "Verified",
                                true
                            )
                        ) {
                            onSuccess(true, cabinVoucherOtpAuthResponse.data?.voucherUseDate ?: "")
                        } else {
                            onSuccess(false, "")
                        }
                    }

                    Status.LOADING -> _uiState.update { oldState ->
                        oldState.copy(
                            isLoading = true
                        )
                    }

                    Status.ERROR -> {
                        // Network messages show a dialog that offers no retry. "Unauthorized"
                        // matches this branch but changes no state.
                        when (cabinVoucherOtpAuthResponse.message) {
                            "Network error", "Network timeout", "Unauthorized" -> {
                                if (cabinVoucherOtpAuthResponse.message != "Unauthorized") {
                                    _uiState.update { oldState ->
                                        oldState.copy(
                                            isLoading = false,
                                            alertDialogState = AlertType.NO_INTERNET_WITHOUT_RETRY
                                        )
                                    }
                                }
                            }

                            else -> {
                                // E002 counts wrong codes, starting from otpConfirmTryCount 0. The
                                // first and second E002 set otpError to 2 and raise the count to 1
                                // and then 2. From the third on, the count is above 1, so otpError
                                // becomes 1 and the count stays at 2.
                                if (cabinVoucherOtpAuthResponse.message?.contains("E002") == true) {
                                    if (uiState.value.otpConfirmTryCount > 1) {
                                        _uiState.update { oldState ->
                                            oldState.copy(
                                                otpError = 1,
                                                isLoading = false,
                                                otpConfirmTryCount = 2
                                            )
                                        }

                                    } else {
                                        _uiState.update { oldState ->
                                            oldState.copy(
                                                otpError = 2,
                                                isLoading = false,
                                                otpConfirmTryCount = oldState.otpConfirmTryCount + 1
                                            )
                                        }
                                    }
                                } else {
                                    // E001 sets otpError to 3. Any other message goes to
                                    // onSuccess(false, ""), and so does a null message, since the
                                    // null-safe contains calls then compare as false.
                                    if (cabinVoucherOtpAuthResponse.message?.contains("E001") == true) {
                                        _uiState.update { oldState ->
                                            oldState.copy(
                                                otpError = 3,
                                                isLoading = false
                                            )
                                        }
                                    } else {
                                        onSuccess(false, "")
                                    }

                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
