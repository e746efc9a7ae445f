/*
 * Drives a two-screen flow for changing a loyalty member's primary phone number. On the entry
 * screen it validates the number and requests an OTP. On the OTP screen it verifies the code,
 * resends it and runs a 30-second countdown. Each screen has its own StateFlow, uiState for entry
 * and updateOtpState for OTP, and every helper writes to only one of them. A successful send
 * stores rowKey, transactionToken, remaining retries and the encrypted request, which verifyOtp
 * and resendPhoneVerification later reuse. Requests are serialized to JSON with Gson and encrypted
 * by otpPayloadFormatter using a public key fetched at construction, or fetched again on demand
 * when it is missing.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel

import authentication.AuthenticationUseCase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ContactType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdateStatusCode
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ValidateOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.VerifyOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryPhoneOtpState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryPhoneUiState

import com.google.gson.Gson

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * setCurrentPhoneNumber should be called before sendPhoneVerification. Until it is, the current
 * number and code are null, so the "same number" check is always false and never blocks a send.
 */
class UpdatePrimaryPhoneViewModel(
    private val updatePrimaryContactUseCase: UpdatePrimaryContactUseCase,
    private val loyaltyLandingUseCaseProvider: LoyaltyUseCaseProvider,
    private val authenticationUseCaseProvider: AuthenticationUseCase
) : ViewModel() {

    /**
     * State of the phone-entry screen: phone, countryCode, field errors, warning, loading flag and
     * alert.
     */
    private val _uiState = MutableStateFlow(UpdatePrimaryPhoneUiState())
    val uiState: StateFlow<UpdatePrimaryPhoneUiState> = _uiState
    /**
     * State of the OTP screen. It is kept separate so that OTP-screen errors and loading never
     * show on the entry screen.
     */
    private val _updateOtpState =
        MutableStateFlow(UpdatePrimaryPhoneOtpState())
    val updateOtpState: StateFlow<UpdatePrimaryPhoneOtpState> = _updateOtpState
    /**
     * rowKey and transactionToken come from the latest send or resend that returned both, and they
     * are sent back inside VerifyOtpRequest.
     */
    private var rowKey: String? = null
    private var transactionToken: String? = null
    /**
     * The server's remainingOTP from the last successful send or resend, or 0 when it is absent. A
     * value of 0 or less stops startTimer from running a countdown.
     */
    private var retryCount: Int = 0
    /**
     * timerJob is the running countdown coroutine. stopTimer is checked by its loop between ticks.
     */
    private var timerJob: Job? = null
    private var stopTimer = false
    /**
     * Set only after a successful first send. clearOtpState uses these to build the number shown
     * on the OTP screen.
     */
    private var mobileCountryCode: String? = null
    private var mobileNumber: String? = null
    /**
     * The exact encrypted send request that succeeded. Resend submits it again unchanged instead
     * of building a new one.
     */
    private var successfulEncryptedPayload: EncryptedPayload? = null
    /**
     * The member's existing number and country code, compared against the new input so the same
     * number is not submitted again.
     */
    private var currentPhoneNumber: String? = null
    private var currentCountryCode: String? = null
    /**
     * Base64 body of the server's public key with the PEM header, footer and newlines removed. It
     * stays null until a fetch succeeds.
     */
    var publicKey: String? = null


    init {
        // async's default start has already scheduled the fetch, so start() adds nothing. Fetching
        // at construction means the key is usually ready before the first send.
        getPublicKey().start()
    }

    fun showCountryCodeDialogForPhone(showCountryCode: Boolean) {
        _uiState.update { it.copy(showCountryCodeDialogForPhone = showCountryCode) }
    }


    private fun showError(message: String?) {
        // Maps a failure message to a dialog. "Network error" or "Network timeout" gives
        // NO_INTERNET. "Unauthorized" gives null, so no dialog appears but loading still clears.
        // Any other message, including null, gives SOMETHING_WENT_WRONG.
        val alertType = when (message) {
            "Network error",
            "Network timeout" -> AlertType.NO_INTERNET

            "Unauthorized" -> {
                null
            }

            else -> AlertType.SOMETHING_WENT_WRONG
        }
        _uiState.update { it.copy(isLoading = false, alertDialogUiState = alertType) }
    }

    /**
     * Same message-to-alert mapping as showError, but written to the OTP screen's state.
     */
    private fun showErrorInOtpScreen(message: String?) {
        val alertType = when (message) {
            "Network error",
            "Network timeout" -> AlertType.NO_INTERNET

            "Unauthorized" -> {
                null
            }

            else -> AlertType.SOMETHING_WENT_WRONG
        }
        _updateOtpState.update { it.copy(isLoading = false, alertDialogUiState = alertType) }

    }

    /**
     * The two flags are applied independently. For example, a valid number equal to the current
     * one clears phoneError and sets the current-phone warning.
     */
    private fun handleInvalidPhoneOrMismatch(
        validPhone: Boolean,
        isCurrentPhoneSame: Boolean
    ) {
        _uiState.update {
            it.copy(
                phoneError = if (!validPhone) R.string.error_phone else null,
                warningMessage = if (isCurrentPhoneSame) R.string.error_current_phone else null,
            )
        }
    }

    private fun showSomethingWentWrongAlert() {
        _uiState.update {
            it.copy(isLoading = false, alertDialogUiState = AlertType.SOMETHING_WENT_WRONG)
        }
    }

    private fun showSomethingWentWrongAlertInOtpScreen() {
        _updateOtpState.update {
            it.copy(isLoading = false, alertDialogUiState = AlertType.SOMETHING_WENT_WRONG)
        }

    }


    /**
     * Cancels any earlier countdown first, so only one coroutine ever decrements timerValue.
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {

            // With no retries left, no countdown starts and isTimerRunning keeps its previous
            // value.
            if (retryCount <= 0) {
                return@launch
            }

            // Send and resend set stopTimer to true, so it must be reset here or the loop would
            // exit at once.
            stopTimer = false

            _updateOtpState.update {
                it.copy(
                    timerValue = 30,
                    isTimerRunning = true
                )
            }

            // Ticks once per second from 30, so the count reaches 0 after about 30 seconds.
            // Because stopTimer is read only after each delay, a stop requested mid-tick still
            // lets one more decrement happen.
            while (_updateOtpState.value.timerValue > 0 && !stopTimer) {
                delay(1000)
                _updateOtpState.update {
                    it.copy(
                        timerValue = it.timerValue - 1
                    )
                }
            }

            // isTimerRunning is true only while the countdown runs. It is set false when the
            // count reaches zero or the loop is stopped.
            _updateOtpState.update {
                it.copy(
                    isTimerRunning = false
                )
            }
        }
    }

    fun clearAlert() {
        _uiState.update { it.copy(alertDialogUiState = null) }
    }

    fun clearOtpScreenAlert() {
        _updateOtpState.update { it.copy(alertDialogUiState = null) }
    }

    /**
     * Rechecks the phone already typed against the newly picked code. A null code falls back to
     * "+91". An empty phone counts as valid, so no error appears before any input.
     */
    fun updateCountryCode(countryCode: String?) {
        val phone = uiState.value.phone
        // Accepts 7 to 14 digits whose first digit is not zero. For example, "9876543210" passes
        // and "0123456" fails.
        val isValidMobile = phone.isEmpty() || phone.matches("^[1-9]\\d{6,13}$".toRegex())
        _uiState.update {
            it.copy(
                phoneError = if (!isValidMobile) R.string.error_phone else null,
                warningMessage = null,
                countryCode = countryCode ?: "+91",
                showCountryCodeDialogForPhone = false
            )
        }
    }

    fun updatePhone(phone: String) {
        // Keeps digits only and caps them at 14. For example, "+91 98765-43210" becomes
        // "919876543210". Submit is enabled only when the result matches the 7–14 digit rule.
        val phone =
            phone.filter { it.isDigit() }.take(14)
        _uiState.update {
            // Errors are cleared on every keystroke and shown again by validatePhone when the
            // field loses focus.
            it.copy(
                phoneError = null,
                warningMessage = null,
                phone = phone,
                isSubmitEnabled = "^[1-9]\\d{6,13}$".toRegex().matches(phone)
            )
        }
    }

    /**
     * Validates the phone input field once it loses focus.
     *
     * - Clears the phone errors while the field is focused or blank.
     * - Otherwise the number must be 7 to 14 digits without a leading zero.
     */
    fun validatePhone(isFocused: Boolean) {
        // No error is shown while the user is still editing or when the field is empty.
        if (isFocused || uiState.value.phone.isBlank()) {
            _uiState.update { it.copy(phoneError = null, warningMessage = null) }
            return
        }

        val phone = uiState.value.phone
        val isValidMobile = phone.isEmpty() || phone.matches("^[1-9]\\d{6,13}$".toRegex())
        _uiState.update { it.copy(phoneError = if (isValidMobile) null else R.string.error_phone ) }
    }


    /**
     * Triggers the send-OTP flow for phone verification.
     *
     * Steps:
     * 1. Validate input (phone format).
     * 2. Ensure the new phone is not the same as the current phone.
     * 3. Fetch public key if not already available.
     * 4. Build and encrypt request payload.
     * 5. Call API to send OTP.
     */
    fun sendPhoneVerification(
        navigateToUpdatePhoneFailureScreen: (String) -> Unit,
        navigateToOtpVerificationScreen: () -> Unit
    ) {
        // Every path either sets a field error, shows an alert or starts the network call. Only
        // the network path sets isLoading to true.
        viewModelScope.launch {
            val phone = uiState.value.phone
            val isValidPhone = phone.matches("^[1-9]\\d{6,13}$".toRegex())
            val countryCode = uiState.value.countryCode
            // Both comparisons ignore case. If the current values are null, equals returns false,
            // so the numbers never count as the same.
            val isCurrentPassPhoneSame = phone.equals(currentPhoneNumber, ignoreCase = true)
            val isCurrentPassCountryCodeSame =
                countryCode.equals(currentCountryCode, ignoreCase = true)
            val isCurrentPhoneSame = isCurrentPassPhoneSame && isCurrentPassCountryCodeSame
            // Stops any countdown left from an earlier visit to the OTP screen before a new OTP is
            // requested.
            stopTimer = true
            if (!isValidPhone || isCurrentPhoneSame) {
                handleInvalidPhoneOrMismatch(isValidPhone, isCurrentPhoneSame)
            } else {
                // If the startup fetch failed or has not finished, this waits for a fresh fetch to
                // complete. A failed fetch leaves the key null, which leads to the alert below.
                if (publicKey.isNullOrBlank()) {
                    getPublicKey().await() // suspends until done
                }
                // A local copy lets the mutable property be smart-cast to non-null and keeps the
                // key from changing between the check and its use.
                val publicKey = publicKey
                if (publicKey.isNullOrBlank()) {
                    showSomethingWentWrongAlert()
                } else {
                    val jsonRequest = SendOtpRequest(
                        type = ContactType.PHONE,
                        countryCallingCode = countryCode,
                        phone = phone
                    )
                    // The request is serialized to JSON and then encrypted with the public key. A
                    // null result from otpPayloadFormatter means encryption failed, and a generic
                    // alert is shown.
                    val jsonRequestString = Gson().toJsonTree(jsonRequest).asJsonObject.toString()
                    val encryptedPayLoad = otpPayloadFormatter(publicKey, jsonRequestString)
                    if (encryptedPayLoad == null) {
                        showSomethingWentWrongAlert()
                    } else {
                        sendPhoneVerificationApiCall(
                            encryptedPayload = encryptedPayLoad,
                            navigateToUpdatePhoneFailureScreen = navigateToUpdatePhoneFailureScreen,
                            phone = phone,
                            countryCode = countryCode,
                            navigateToOtpVerificationScreen = navigateToOtpVerificationScreen
                        )
                    }
                }
            }
        }

    }


    /**
     * Makes an API call to send a phone verification OTP.
     */

    private suspend fun sendPhoneVerificationApiCall(
        encryptedPayload: EncryptedPayload, navigateToUpdatePhoneFailureScreen: (String) -> Unit,
        phone: String,
        countryCode: String,
        navigateToOtpVerificationScreen: () -> Unit
    ) {
        // Suspends until the use-case flow completes. LOADING sets the spinner, ERROR goes through
        // showError, SUCCESS goes to handleSuccessResponse, and any other status is ignored.
        updatePrimaryContactUseCase.sendOtpForUpdatePrimaryContact(encryptedPayload).collect { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    handleSuccessResponse(
                        response,
                        navigateToUpdatePhoneFailureScreen,
                        phone,
                        countryCode,
                        navigateToOtpVerificationScreen,encryptedPayload
                    )
                }
                Status.ERROR -> {
                    showError(response.message)
                }

                Status.LOADING -> {
                    _uiState.update { it.copy(isLoading = true) }
                }

                else -> {}
            }
        }
    }


    /**
     * Handles the response from the API after sending OTP.
     */
    private fun handleSuccessResponse(
        sendOtpResponse: Resource<SendOtpResponse>,
        navigateToUpdatePhoneFailureScreen: (String) -> Unit,
        phone: String,
        countryCode: String,
        navigateToOtpVerificationScreen: () -> Unit,
        encryptedPayload: EncryptedPayload
    ) {
        // A SUCCESS status without both rowKey and transactionToken is treated as a business
        // rejection whose reason is in data.code.
        if (sendOtpResponse.data?.rowKey.isNullOrBlank() || sendOtpResponse.data?.transactionToken.isNullOrBlank()) {
            handleErrorResponse(
                sendOtpResponse = sendOtpResponse,
                navigateToUpdatePhoneFailureScreen = navigateToUpdatePhoneFailureScreen
            )
        } else {
            // These values must be stored before navigating, because the OTP screen's verify and
            // resend read them. A missing remainingOTP becomes 0, which turns off the countdown.
            rowKey = sendOtpResponse.data?.rowKey
            transactionToken = sendOtpResponse.data?.transactionToken
            retryCount = sendOtpResponse.data?.remainingOTP ?: 0
            mobileCountryCode = countryCode
            mobileNumber = phone
            // The payload is kept so resend can submit this same request again.
            successfulEncryptedPayload = encryptedPayload

            _uiState.update { it.copy(isLoading = false) }
            navigateToOtpVerificationScreen()

        }
    }


    /*
    * Called from handleSuccessResponse when the response has no row key or transaction token
    */


    private fun handleErrorResponse(
        sendOtpResponse: Resource<SendOtpResponse>,
        navigateToUpdatePhoneFailureScreen: (String) -> Unit
    ) {
        // Matches the code to an enum name after uppercasing it, so "user_blocked" becomes
        // USER_BLOCKED. A null or unknown code falls to the generic alert.
        val codeEnum = UpdateStatusCode.entries.find {
            it.name == sendOtpResponse.data?.code?.uppercase()
        }
        when (codeEnum) {
            // The codes for invalid input and blocks show as a field error under the phone input.
            UpdateStatusCode.INVALID_PHONE_NUMBER -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        phoneError = R.string.error_phone
                    )
                }
            }

            UpdateStatusCode.INVALID_COUNTRY_CALLING_CODE -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        phoneError = R.string.error_country_code
                    )
                }
            }

            UpdateStatusCode.USER_BLOCKED -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        phoneError = R.string.mobile_block
                    )
                }
            }

            UpdateStatusCode.COUNTRY_CODE_BLOCKED -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        phoneError = R.string.country_block
                    )
                }
            }

            // An existing account is shown as a warning, not a field error, so the phone field is
            // not marked invalid.
            UpdateStatusCode.USER_ALREADY_EXISTS -> {
                _uiState.update {
                    it.copy(isLoading = false, warningMessage = R.string.phone_already_exist)
                }
            }

            // Both limit codes leave this screen and pass the enum name, for example
            // "PHONE_UPDATE_LIMIT_EXCEEDED", to the failure screen.
            UpdateStatusCode.USER_ATTEMPT_LIMIT_EXCEEDED,
            UpdateStatusCode.PHONE_UPDATE_LIMIT_EXCEEDED -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                navigateToUpdatePhoneFailureScreen(codeEnum.name)
            }

            else -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        alertDialogUiState = AlertType.SOMETHING_WENT_WRONG
                    )
                }
            }
        }
    }

    //----OTP screen handler------

    /**
     * Updates the OTP input, keeping at most six digits.
     */
    fun updateOtp(otp: String) {
        // Keeps digits only and caps them at 6. For example, "12 34 567" becomes "123456". Submit
        // is enabled only for exactly six digits, and any shown OTP error is cleared.
        val otp = otp.filter { it.isDigit() }.take(6)
        _updateOtpState.update {
            it.copy(otp = otp, otpError = null, isSubmitEnabled = "^[0-9]{6}$".toRegex().matches(otp))
        }
    }


    /**
     * Trigger to call OTP method
     * - Ensures public key availability.
     * - Validates app state, encryption payload, and request params.
     * - Builds and encrypts OTP verification payload.
     * - Observes use case for API response and updates UI accordingly.
     */
    fun verifyOtp(
        navigateToUpdatePhoneSuccessScreen: () -> Unit
    ) {
        viewModelScope.launch {
            // Fetches the key again only when it is null, then waits for that fetch before
            // continuing.
            if (publicKey == null) {
                getPublicKey().await() // suspends until done
            }
            val publicKey = publicKey
            if (publicKey == null) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }

            // Local copies allow smart casts and fix the values used by this request even if a
            // resend replaces them meanwhile.
            val rowKey = rowKey
            val transactionToken = transactionToken

            //  Guard: must have rowKey and transactionToken
            if (rowKey.isNullOrBlank() || transactionToken.isNullOrBlank()) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }

            // Uses whatever OTP is in state at this moment. The format is not checked again here.
            val otpPayloadUpdate = VerifyOtpRequest(
                rowKey = rowKey  ,
                otp = _updateOtpState.value.otp,
                transactionToken = transactionToken
            )

            // A Gson failure is turned into null, so it shows the generic alert instead of
            // throwing out of the coroutine.
            val jsonPayload = try {
                Gson().toJsonTree(otpPayloadUpdate).asJsonObject
            } catch (e: Exception) {
                null
            }

            if (jsonPayload == null) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }

            val jsonPayloadString = jsonPayload.toString()

            val payloadToUpdateOtp =
                otpPayloadFormatter(publicKey, jsonPayloadString)

            // A null result means encryption failed, so the OTP screen shows the generic alert and
            // no request is sent.
            if (payloadToUpdateOtp == null) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }

            // ---- Call UseCase and collect flow ----
            updatePrimaryContactUseCase.validateOtpForUpdatePrimaryContact(
                encryptedPayload = payloadToUpdateOtp
            )
                .collect { resource ->
                    when (resource.status) {

                        // SUCCESS only means the call completed. The real outcome is decided from
                        // data.code in handleVerifyOtpSuccess.
                        Status.SUCCESS -> {
                            handleVerifyOtpSuccess(
                                validateOtpResponse = resource,
                                navigateToUpdatePhoneSuccessScreen = navigateToUpdatePhoneSuccessScreen
                            )
                        }

                        Status.ERROR -> {
                            showErrorInOtpScreen(resource.message)
                        }

                        Status.LOADING -> {
                            _updateOtpState.update { it.copy(isLoading = true) }
                        }

                        else -> {}
                    }
                }
        }
    }

    /*
    * Get called inside/after collect ---- when (resource.status) {Status.SUCCESS -> { handleVerifyOtpSuccess }}
    */

    private suspend fun handleVerifyOtpSuccess(
        validateOtpResponse: Resource<ValidateOtpResponse>,
        navigateToUpdatePhoneSuccessScreen: () -> Unit
    ) {
        // The code is matched case-insensitively, just like in the send path. Any code other than
        // the three handled here shows the generic alert.
        val codeEnum = UpdateStatusCode.entries.find {
            it.name == validateOtpResponse.data?.code?.uppercase()
        }
        when (codeEnum) {
            UpdateStatusCode.OTP_VERIFIED_AND_PROFILE_UPDATED -> {
                // After a successful update, the post-login actions run. The callback ignores
                // LOADING and, on any other status, success or error, clears loading and navigates
                // to the success screen.
                authenticationUseCaseProvider.performPostLoginActions { refreshState: Resource<MembershipDetails.ResponsePayload.MyMembershipData> ->
                    if (refreshState.status != Status.LOADING) {
                        _updateOtpState.update { it.copy(isLoading = false) }
                        navigateToUpdatePhoneSuccessScreen()
                    }
                }
            }

            // A wrong or expired code stays on the OTP screen with an inline error, so the user
            // can retry or resend.
            UpdateStatusCode.INVALID_OTP -> {
                _updateOtpState.update { it.copy(isLoading = false, otpError = R.string.invalid_otp) }
            }

            UpdateStatusCode.OTP_EXPIRED -> {
                _updateOtpState.update { it.copy(isLoading = false, otpError = R.string.expired_otp) }
            }

            else -> showSomethingWentWrongAlertInOtpScreen()
        }
    }

    /**
     * Executes the same API request as Send OTP to resend the OTP.
     * - Validates the encrypted payload.
     * - Invokes the Send OTP use case to generate and send a new OTP.
     * - Observes and processes the response for success, error, or loading states.
     */

    fun resendPhoneVerification(navigateToUpdatePhoneFailureScreen: (String) -> Unit) {
        // Stops the current countdown before resending. A new countdown starts only after a
        // successful resend that still has retries.
        viewModelScope.launch {
            stopTimer = true
            // Resend is possible only after a first send has succeeded and stored its payload.
            // Otherwise the OTP screen shows the generic alert.
            val encryptedPayload = successfulEncryptedPayload ?: run {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }
            // Follows the same status handling as the first send, but loading, errors and results
            // all go to the OTP screen's state.
            updatePrimaryContactUseCase.sendOtpForUpdatePrimaryContact(encryptedPayload).collect { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        handleResendSuccessResponse(response, navigateToUpdatePhoneFailureScreen)
                    }

                    Status.ERROR -> {
                        showErrorInOtpScreen(response.message)
                    }

                    Status.LOADING -> {
                        _updateOtpState.update { it.copy(isLoading = true) }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Get called inside/after collect ----  when (response.status) {Status.SUCCESS -> {handleResendSuccessResponse(response)}}
     */
    private fun handleResendSuccessResponse(
        sendOtpResponse: Resource<SendOtpResponse>,
        navigateToUpdatePhoneFailureScreen: (String) -> Unit
    ) {
        val data = sendOtpResponse.data
        // A success with no body at all cannot carry a reason code, so it goes straight to the
        // generic alert.
        if (data == null) {
            showSomethingWentWrongAlertInOtpScreen()
            return
        }

        val rowKey = data.rowKey
        val transactionToken = data.transactionToken

        // Missing keys mean the resend was rejected, and the reason is read from data.code.
        if (rowKey.isNullOrBlank() || transactionToken.isNullOrBlank()) {
            handleResendErrorResponse(sendOtpResponse, navigateToUpdatePhoneFailureScreen)
            return
        }

        // The new rowKey and token replace the old ones, so the next verifyOtp uses the OTP from
        // this resend.
        this.rowKey = data.rowKey
        this.transactionToken = data.transactionToken
        retryCount = data.remainingOTP ?: 0

        // Clears the typed OTP, sets the display to 30 and publishes the new retry count for the
        // screen.
        _updateOtpState.update {
            it.copy(
                isLoading = false,
                otp = "",
                timerValue = 30,
                retryCount = retryCount
            )
        }
        // startTimer checks retryCount itself too. When it is 0, no countdown starts even though
        // the display shows 30.
        if(retryCount > 0) {
            startTimer()
        }

    }
    /*
    * Get called inside handleResendSuccessResponse when response is fail
    */


    private fun handleResendErrorResponse(
        sendOtpResponse: Resource<SendOtpResponse>,
        navigateToUpdatePhoneFailureScreen: (String) -> Unit
    ) {
        // On the OTP screen, rejections appear as a warning message instead of a phone field
        // error.
        val codeEnum = UpdateStatusCode.entries.find {
            it.name == sendOtpResponse.data?.code?.uppercase()
        }
        when (codeEnum) {
            // Sets the screen's retryCount to 0 and stays on this screen. The private retryCount
            // field keeps its old value.
            UpdateStatusCode.USER_ATTEMPT_LIMIT_EXCEEDED -> _updateOtpState.update {
                it.copy(
                    isLoading = false,
                    retryCount = 0
                )
            }

            // Only the phone update limit leaves the OTP screen. It passes the enum name to the
            // failure screen.
            UpdateStatusCode.PHONE_UPDATE_LIMIT_EXCEEDED -> {
                _updateOtpState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                navigateToUpdatePhoneFailureScreen(codeEnum.name)
            }

            UpdateStatusCode.USER_ALREADY_EXISTS -> {
                _updateOtpState.update {
                    it.copy(
                        isLoading = false,
                        warningMessage = R.string.phone_already_exist
                    )
                }
            }

            UpdateStatusCode.USER_BLOCKED -> {
                _updateOtpState.update {
                    it.copy(
                        isLoading = false,
                        warningMessage = R.string.mobile_block
                    )
                }
            }

            UpdateStatusCode.COUNTRY_CODE_BLOCKED -> {
                _updateOtpState.update {
                    it.copy(
                        isLoading = false,
                        warningMessage = R.string.country_block
                    )
                }
            }

            else -> {
                showSomethingWentWrongAlertInOtpScreen()

            }
        }

    }
    /**
     * Replaces the whole OTP state with a fresh one, keeping only the header text and retry count.
     * For example, "+91" and "9876543210" give "+91 9876543210". A countdown then starts if
     * retries remain.
     */
    fun clearOtpState() {
        _updateOtpState.update {
            UpdatePrimaryPhoneOtpState(
                phoneWithCountryCode = "${mobileCountryCode} ${mobileNumber.orEmpty()}",
                retryCount = retryCount
            )
        }

        startTimer()
    }

    /**
     * No error is shown while focused or when the OTP is empty. For example, "123" on blur sets
     * error_otp and "123456" clears it.
     */
    fun validateOtp(isFocused: Boolean) {

        val otp = _updateOtpState.value.otp

        val isValid = otp.isEmpty() || otp.matches("^[0-9]{6}$".toRegex())

        _updateOtpState.update {
            it.copy(
                otpError = if ( isFocused || isValid) null else R.string.error_otp
            )
        }
    }


    /**
     * The returned Deferred completes when the key flow completes. LOADING emissions are skipped.
     * On success, the PEM markers and newlines are stripped. On error, publicKey keeps its
     * previous value.
     */
    fun getPublicKey(): Deferred<Unit> =
        viewModelScope.async {
            loyaltyLandingUseCaseProvider.getPublicKey()
                .filter { it.status != Status.LOADING }
                .collect { response ->
                    if (response.status == Status.SUCCESS) {
                        publicKey = response.data
                            ?.replace("-----BEGIN PUBLIC KEY-----", "")
                            ?.replace("-----END PUBLIC KEY-----", "")
                            ?.replace("\n", "")
                    }
                }
            return@async Unit
        }

    /**
     * Stores the member's existing number and code, which sendPhoneVerification compares against
     * to reject an unchanged number.
     */
    fun setCurrentPhoneNumber(phoneNumber: String, countryCode: String) {
        currentCountryCode = countryCode
        currentPhoneNumber = phoneNumber
    }


}
