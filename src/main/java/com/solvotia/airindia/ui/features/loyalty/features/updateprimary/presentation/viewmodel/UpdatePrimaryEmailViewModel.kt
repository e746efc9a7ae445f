/*
 * Drives a two-screen flow for changing a loyalty account's primary email: an entry screen backed
 * by uiState and an OTP screen backed by updateOtpState. The typed address is filtered and checked
 * with a regex, then wrapped in a SendOtpRequest, turned into JSON with Gson and encrypted into an
 * EncryptedPayload with a public key fetched at construction. A successful send stores rowKey,
 * transactionToken, the remaining-OTP count and the payload. verifyOtp and resendEmailVerification
 * both depend on that stored state, so a send must succeed before either can work. A 30-second
 * countdown, shared through timerJob and stopTimer, runs in updateOtpState between sends.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationUseCase
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ContactType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdateStatusCode
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ValidateOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.VerifyOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryEmailOtpState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryEmailUiState
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the state of both screens so the values from the send step survive the move to the OTP
 * screen. Every network call runs in viewModelScope.
 */
class UpdatePrimaryEmailViewModel(
    private val updatePrimaryContactUseCase: UpdatePrimaryContactUseCase,
    private val loyaltyLandingUseCaseProvider: LoyaltyUseCaseProvider,
    private val authenticationUseCaseProvider: AuthenticationUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(UpdatePrimaryEmailUiState())
    val uiState: StateFlow<UpdatePrimaryEmailUiState> = _uiState
    private val _updateOtpState = MutableStateFlow(UpdatePrimaryEmailOtpState())
    val updateOtpState: StateFlow<UpdatePrimaryEmailOtpState> = _updateOtpState
    /**
     * Holds the key body with the PEM header, footer and newlines removed. It stays null until
     * getPublicKey succeeds, and the send and verify paths each try the fetch again when it is
     * missing.
     */
    private var publicKey: String? = null
    /**
     * rowKey and transactionToken come from the last successful send or resend, and verifyOtp will
     * not run while either is null or blank.
     */
    private var rowKey: String? = null
    private var transactionToken: String? = null
    /**
     * Set from remainingOTP in the last send response, or 0 when that is absent. It is copied into
     * the OTP state, and startTimer does nothing while it is 0 or less.
     */
    private var retryCount = 0
    private var timerJob: Job? = null
    /**
     * The countdown loop checks this once per tick. Send and resend set it to true so a running
     * countdown ends, and startTimer resets it to false.
     */
    private var stopTimer = false
    /**
     * The address from the last successful first send, which clearOtpState copies into the fresh
     * OTP state.
     */
    private var emailID: String? = null
    /**
     * The encrypted request from the last successful first send. resendEmailVerification posts
     * this same payload again instead of building a new one.
     */
    private var successfulEncryptedPayload: EncryptedPayload? = null
    /**
     * The address the account already has. An entry equal to it, ignoring case, is refused with a
     * warning.
     */
    private var currentEmailId = ""

    /**
     * Starts the key fetch early so the key is usually ready at submit time. The Deferred is not
     * kept, so a later caller that finds no key creates and awaits a new fetch.
     */
    init {
        getPublicKey().start()
        currentEmailId = ""
    }

    /**
     * Returns a Deferred that collects the key flow and skips LOADING emissions. Only SUCCESS
     * writes publicKey and any other status leaves it unchanged, so awaiting the Deferred finishes
     * when the flow completes, whether or not a key arrived.
     */
    private fun getPublicKey() = viewModelScope.async {
        loyaltyLandingUseCaseProvider.getPublicKey().filter {
            it.status != Status.LOADING
        }.collect { response ->
            if (response.status == Status.SUCCESS) {
                // Strip the PEM armour so only the base64 key body remains
                publicKey = response
                    .data
                    ?.replace(
                        "-----BEGIN PUBLIC KEY-----",
                        ""
                    )
                    ?.replace(
                        "-----END PUBLIC KEY-----",
                        ""
                    )
                    ?.replace("\n", "")
            }
        }
    }

    fun updateEmail(email: String) {
        val filteredEmail = email.filter {
            it in "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.@_-+"
        }.take(96)
        _uiState.update {
            it.copy(
                emailError = null,
                warningMessage = null,
                email = filteredEmail,
                isSubmitEnabled = filteredEmail.matches(
                    Regex("^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?$")
                )
            )
        }
    }

    fun setCurrentEmailId(email: String) {
        currentEmailId = email
    }

    /**
     * Runs with the field's focus flag. While the field is focused or blank it only clears
     * messages, so an error appears only after the user leaves a non-empty field.
     */
    fun validateEmail(isFocused: Boolean) {
        if (isFocused || uiState.value.email.isBlank()) {
            _uiState.update { it.copy(emailError = null, warningMessage = null) }
            return
        }
        val email = uiState.value.email
        val isValid =
            email.isEmpty() || email.matches(Regex("^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?$"))
        // An invalid entry sets only emailError and leaves warningMessage as it was.
        val emailError = if (isValid) null else R.string.invalid_email
        _uiState.update { it.copy(emailError = emailError) }
    }

    fun sendEmailVerification(
        navigateToUpdateEmailFailureScreen: (String) -> Unit,
        navigateToOtpVerificationScreen: () -> Unit
    ) {
        viewModelScope.launch {
            // The state is read once, so edits made while the request is in flight do not change
            // the address that is sent.
            val currentState = uiState.value
            val isEmailValid = currentState.email.isEmpty() || currentState.email.matches(
                Regex("^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?$")
            )
            val isEmailUpdated = currentState.email.equals(currentEmailId, ignoreCase = true)
            // Set before any branch, so a countdown left running from an earlier OTP screen stops
            // on every submit, even one that is rejected.
            stopTimer = true
            when {
                // Both flags go to handleInvalidEmailOrMismatch, which can show an error and a
                // warning at the same time.
                !isEmailValid || isEmailUpdated -> {
                    handleInvalidEmailOrMismatch(isEmailValid, isEmailUpdated)
                }

                else -> {
                    // If the fetch in init failed or has not finished, a fresh fetch is awaited
                    // here. If that also yields no key, the generic alert is shown and no request
                    // is made.
                    if (publicKey.isNullOrBlank()) {
                        getPublicKey().await()
                    }
                    val publicKeyValue = publicKey
                    if (publicKeyValue.isNullOrBlank()) {
                        showSomethingWentWrongAlert()
                        return@launch
                    }
                    val request = SendOtpRequest(
                        type = ContactType.EMAIL,
                        email = currentState.email
                    )

                    // The request is turned into JSON and encrypted with the key. A null result
                    // from otpPayloadFormatter shows the generic alert instead of calling the API.
                    val jsonElement = Gson().toJsonTree(request).asJsonObject.toString()
                    val encryptedPayload = otpPayloadFormatter(publicKeyValue, jsonElement)
                    encryptedPayload?.let {

                        sendEmailVerificationApiCall(
                            encryptedPayload = it,
                            navigateToUpdateEmailFailureScreen = navigateToUpdateEmailFailureScreen,
                            email = currentState.email,
                            navigateToOtpVerificationScreen = navigateToOtpVerificationScreen

                        )
                    } ?: showSomethingWentWrongAlert()
                }
            }
        }
    }

    /**
     * Each message comes from its own flag, so both fields are replaced together and a message
     * that does not apply is cleared.
     */
    private fun handleInvalidEmailOrMismatch(isValidEmail: Boolean, isCurrentEmailSame: Boolean) {
        _uiState.update {
            it.copy(
                emailError = if (!isValidEmail) R.string.invalid_email else null,
                warningMessage = if (isCurrentEmailSame) R.string.updated_email_and_existing_email_same else null
            )
        }
    }

    /**
     * Collects the send flow. LOADING shows the spinner and ERROR goes through showError. SUCCESS
     * goes to handleSuccessResponse along with the same payload, so it can be kept for resends.
     * Any other status is ignored.
     */
    private suspend fun sendEmailVerificationApiCall(
        encryptedPayload: EncryptedPayload,
        navigateToUpdateEmailFailureScreen: (String) -> Unit,
        email: String,
        navigateToOtpVerificationScreen: () -> Unit
    ) {
        updatePrimaryContactUseCase.sendOtpForUpdatePrimaryContact(encryptedPayload)
            .collect { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        handleSuccessResponse(
                            sendOtpResponse = response,
                            navigateToUpdateEmailFailureScreen = navigateToUpdateEmailFailureScreen,
                            email = email,
                            navigateToOtpVerificationScreen = navigateToOtpVerificationScreen,
                            encryptedPayload = encryptedPayload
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
     * A SUCCESS status alone does not mean a code was sent. The body must carry a non-blank rowKey
     * and transactionToken, and otherwise its code is handled as a business error.
     */
    private fun handleSuccessResponse(
        sendOtpResponse: Resource<SendOtpResponse>,
        navigateToUpdateEmailFailureScreen: (String) -> Unit,
        email: String,
        navigateToOtpVerificationScreen: () -> Unit,
        encryptedPayload: EncryptedPayload
    ) {
        val data = sendOtpResponse.data

        if (data == null) {
            showSomethingWentWrongAlert()
            return
        }

        val rowKey = data.rowKey
        val transactionToken = data.transactionToken

        if (rowKey.isNullOrBlank() || transactionToken.isNullOrBlank()) {
            handleErrorResponse(sendOtpResponse, navigateToUpdateEmailFailureScreen)
            return
        }

        // These fields are written only after both checks pass, so a failed attempt never
        // overwrites the keys of an earlier successful send.
        this.rowKey = data.rowKey
        this.transactionToken = data.transactionToken
        // A missing remainingOTP becomes 0, which later stops startTimer from running.
        retryCount = data.remainingOTP ?: 0
        emailID = email
        successfulEncryptedPayload = encryptedPayload

        // The spinner is cleared before navigating, so the entry screen is not left loading when
        // the user comes back.
        _uiState.update { it.copy(isLoading = false) }
        navigateToOtpVerificationScreen()
    }

    /**
     * Matches the body's code to an UpdateStatusCode name after upper-casing it, so
     * "domain_blocked" maps to DOMAIN_BLOCKED. A missing or unknown code gives null and falls
     * through to the generic alert.
     */
    private fun handleErrorResponse(
        sendOtpResponse: Resource<SendOtpResponse>,
        navigateToUpdateEmailFailureScreen: (String) -> Unit
    ) {
        val errorStatusCode = UpdateStatusCode.entries.firstOrNull {
            it.name == sendOtpResponse.data?.code?.uppercase()
        }

        when (errorStatusCode) {
            // An already-registered address is a warning, and an invalid or blocked address is a
            // field error. Only the two limit codes leave the screen, passing the enum name to the
            // failure callback.
            UpdateStatusCode.USER_ALREADY_EXISTS -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        warningMessage = R.string.email_already_registered
                    )
                }
            }

            UpdateStatusCode.INVALID_EMAIL -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        emailError = R.string.invalid_email
                    )
                }
            }

            UpdateStatusCode.DOMAIN_BLOCKED -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        emailError = R.string.domain_blocked
                    )
                }
            }

            UpdateStatusCode.USER_ATTEMPT_LIMIT_EXCEEDED,
            UpdateStatusCode.EMAIL_UPDATE_LIMIT_EXCEEDED -> {
                _uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
                navigateToUpdateEmailFailureScreen(errorStatusCode.name)
            }

            else -> {
                showSomethingWentWrongAlert()
            }
        }
    }

    /**
     * Uses rowKey and transactionToken from a prior successful send. It checks, in order, the key,
     * the keys, the JSON and the encryption, and any failure shows the generic alert on the OTP
     * screen without calling the API.
     */
    fun verifyOtp(navigateToUpdateEmailSuccessScreen: () -> Unit) {
        viewModelScope.launch {
            // Fetches again only when no key was ever stored.
            if (publicKey == null) {
                getPublicKey().await()
            }
            val publicKeyValue = publicKey
            if (publicKeyValue == null) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }
            if (rowKey.isNullOrBlank() || transactionToken.isNullOrBlank()) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }
            // The OTP is read from the current OTP state at submit time. orEmpty only satisfies
            // the types, since blank values were rejected just above.
            val verifyOtpRequest = VerifyOtpRequest(
                rowKey = rowKey.orEmpty(),
                otp = updateOtpState.value.otp,
                transactionToken = transactionToken.orEmpty()
            )
            // An exception from Gson is turned into null, so it ends in the alert instead of
            // crashing the coroutine.
            val verifyOtpJsonElement = try {
                Gson().toJsonTree(verifyOtpRequest).asJsonObject
            } catch (_: Exception) {
                null
            }
            if (verifyOtpJsonElement == null) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }
            val encryptedPayload = otpPayloadFormatter(
                publicKeyValue,
                verifyOtpJsonElement.toString()
            )
            if (encryptedPayload == null) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }
            // LOADING shows the OTP spinner, and ERROR goes through showErrorInOtpScreen. SUCCESS
            // is judged by the code in the body.
            updatePrimaryContactUseCase.validateOtpForUpdatePrimaryContact(encryptedPayload)
                .collect { response ->
                    when (response.status) {
                        Status.SUCCESS -> {
                            handleVerifyOtpSuccess(response, navigateToUpdateEmailSuccessScreen)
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
     * Uses the same name matching as the send path. Only OTP_VERIFIED_AND_PROFILE_UPDATED finishes
     * the flow. Expired and invalid codes set otpError and keep the user on the screen to retry.
     */
    private suspend fun handleVerifyOtpSuccess(
        validateOtpResponse: Resource<ValidateOtpResponse>,
        navigateToUpdateEmailSuccessScreen: () -> Unit
    ) {
        val statusCode = UpdateStatusCode.entries.firstOrNull {
            it.name == validateOtpResponse.data?.code?.uppercase()
        }

        when (statusCode) {
            UpdateStatusCode.OTP_VERIFIED_AND_PROFILE_UPDATED -> {

                // The spinner stays on until the post-login callback reports a status other than
                // LOADING. Any such status, success or error, clears the spinner and opens the
                // success screen.
                authenticationUseCaseProvider.performPostLoginActions { userData ->
                    if (userData.status != Status.LOADING) {
                        _updateOtpState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        navigateToUpdateEmailSuccessScreen()
                    }
                }
            }

            UpdateStatusCode.OTP_EXPIRED -> {
                _updateOtpState.update { it.copy(isLoading = false, otpError = R.string.otp_expired_error) }
            }

            UpdateStatusCode.INVALID_OTP -> {
                _updateOtpState.update { it.copy(isLoading = false, otpError = R.string.invalid_otp_error) }
            }

            else -> {
                showSomethingWentWrongAlertInOtpScreen()
            }
        }
    }

    fun updateOtp(otp: String) {
        // Non-digits are dropped and input is cut to six, so "12-34-567" becomes "123456".
        val filteredOtp = otp.filter { c -> c.isDigit() }.take(6)
        // After filtering, the regex is true only for exactly six digits, so "12345" leaves submit
        // disabled. Any edit clears a shown OTP error.
        _updateOtpState.update {
            it.copy(
                otp = filteredOtp,
                otpError = null,
                isSubmitEnabled = filteredOtp.matches(Regex("^[0-9]{6}$"))
            )
        }
    }

    /**
     * Mirrors handleSuccessResponse but writes to the OTP state. It does not touch emailID or
     * successfulEncryptedPayload, so later resends replay the first payload.
     */
    private fun handleResendSuccessResponse(
        sendOtpResponse: Resource<SendOtpResponse>,
        navigateToUpdateEmailFailureScreen: (String) -> Unit
    ) {
        val data = sendOtpResponse.data
        if (data == null) {
            showSomethingWentWrongAlertInOtpScreen()
            return
        }
        val rowKey = data.rowKey
        val transactionToken = data.transactionToken

        if (rowKey.isNullOrBlank() || transactionToken.isNullOrBlank()) {
            handleResendErrorResponse(sendOtpResponse, navigateToUpdateEmailFailureScreen)
            return
        }

        this.rowKey = data.rowKey
        this.transactionToken = data.transactionToken
        retryCount = data.remainingOTP ?: 0

        // Clears the typed OTP, resets the timer to 30 and marks it not running, and shows the new
        // count. The countdown restarts only when a send remains, so a remainingOTP of 0 leaves
        // the timer stopped at 30.
        _updateOtpState.update {
            it.copy(
                otp = "",
                isLoading = false,
                timerValue = 30,
                isTimerRunning = false,
                retryCount = retryCount
            )
        }
        if (retryCount > 0) {
            startTimer()
        }
    }

    /**
     * Uses the same code matching as the entry screen but handles codes differently.
     * DOMAIN_BLOCKED is a warning here, and INVALID_EMAIL falls to the generic alert.
     * USER_ATTEMPT_LIMIT_EXCEEDED keeps the user on the screen, and only
     * EMAIL_UPDATE_LIMIT_EXCEEDED navigates to the failure screen.
     */
    private fun handleResendErrorResponse(
        sendOtpResponse: Resource<SendOtpResponse>,
        navigateToUpdateEmailFailureScreen: (String) -> Unit
    ) {
        val errorResponse = UpdateStatusCode.entries.firstOrNull {
            it.name == sendOtpResponse.data?.code?.uppercase()
        }

        when (errorResponse) {
            UpdateStatusCode.USER_ALREADY_EXISTS -> {
                _updateOtpState.update {
                    it.copy(
                        isLoading = false,
                        warningMessage = R.string.email_already_registered
                    )
                }
            }

            UpdateStatusCode.EMAIL_UPDATE_LIMIT_EXCEEDED -> {
                _updateOtpState.update { it.copy(isLoading = false) }
                navigateToUpdateEmailFailureScreen(errorResponse.name)
            }

            UpdateStatusCode.DOMAIN_BLOCKED -> {
                _updateOtpState.update {
                    it.copy(
                        isLoading = false,
                        warningMessage = R.string.domain_blocked
                    )
                }
            }

            // Only the retryCount shown in the OTP state is set to zero here.
            UpdateStatusCode.USER_ATTEMPT_LIMIT_EXCEEDED -> {
                _updateOtpState.update {
                    it.copy(
                        isLoading = false,
                        retryCount = 0
                    )
                }
            }

            else -> {
                showSomethingWentWrongAlertInOtpScreen()
            }
        }
    }

    /**
     * Stops the countdown first, then posts the stored payload again. With no earlier successful
     * send it shows the generic alert. Its LOADING branch also clears any old warning.
     */
    fun resendEmailVerification(navigateToUpdateEmailFailureScreen: (String) -> Unit) {
        viewModelScope.launch {
            stopTimer = true
            val payload = successfulEncryptedPayload
            if (payload == null) {
                showSomethingWentWrongAlertInOtpScreen()
                return@launch
            }

            updatePrimaryContactUseCase.sendOtpForUpdatePrimaryContact(payload)
                .collect { response ->
                    when (response.status) {
                        Status.SUCCESS -> {
                            handleResendSuccessResponse(
                                sendOtpResponse = response,
                                navigateToUpdateEmailFailureScreen = navigateToUpdateEmailFailureScreen
                            )
                        }

                        Status.ERROR -> {
                            showErrorInOtpScreen(response.message)
                        }

                        Status.LOADING -> {
                            _updateOtpState.update { it.copy(isLoading = true, warningMessage = null) }
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Setting alertDialogUiState to null is how a dialog is dismissed. The error mappers also use
     * null for "Unauthorized", so that message shows no dialog.
     */
    fun clearAlert() {
        _uiState.update { it.copy(alertDialogUiState = null) }
    }

    fun clearOtpScreenAlert() {
        _updateOtpState.update { it.copy(alertDialogUiState = null) }
    }

    /**
     * Replaces the whole OTP state with defaults, keeping only the email and remaining count from
     * the last send, then starts the countdown. startTimer exits early when retryCount is 0 or
     * less.
     */
    fun clearOtpState() {
        _updateOtpState.update {
            UpdatePrimaryEmailOtpState().copy(
                email = emailID.orEmpty(),
                retryCount = retryCount
            )
        }
        startTimer()
    }

    /**
     * While the field is focused the error is cleared. On leaving the field, an empty value or
     * exactly six digits gives no error, while "123" gives otp_invalid_error.
     */
    fun validateOtp(isFocused: Boolean) {
        _updateOtpState.update {
            it.copy(
                otpError = if (isFocused) null else when {
                    _updateOtpState.value.otp.isEmpty()
                            || (_updateOtpState.value.otp.matches(
                        Regex("^[0-9]{6}$")
                    )) -> null

                    else -> R.string.otp_invalid_error
                }
            )
        }
    }

    /**
     * Compares the repository message exactly. The two network strings give NO_INTERNET,
     * "Unauthorized" gives no dialog, and anything else, including null, gives
     * SOMETHING_WENT_WRONG. The spinner is always cleared.
     */
    private fun showError(message: String?) {
        _uiState.update {
            it.copy(
                isLoading = false,
                alertDialogUiState = when (message) {
                    "Network error", "Network timeout" -> {
                        AlertType.NO_INTERNET
                    }

                    "Unauthorized" -> {
                        null
                    }

                    else -> {
                        AlertType.SOMETHING_WENT_WRONG
                    }
                }
            )
        }
    }

    /**
     * Same mapping as showError, applied to the OTP screen's state.
     */
    private fun showErrorInOtpScreen(message: String?) {
        _updateOtpState.update {
            it.copy(
                isLoading = false,
                alertDialogUiState = when (message) {
                    "Network error", "Network timeout" -> {
                        AlertType.NO_INTERNET
                    }

                    "Unauthorized" -> {
                        null
                    }

                    else -> {
                        AlertType.SOMETHING_WENT_WRONG
                    }
                }
            )
        }
    }

    /**
     * Used for local failures such as a missing key, a failed encryption or a response without
     * data, as opposed to errors reported by the API.
     */
    private fun showSomethingWentWrongAlert() {
        _uiState.update { it.copy(isLoading = false, alertDialogUiState = AlertType.SOMETHING_WENT_WRONG) }
    }

    private fun showSomethingWentWrongAlertInOtpScreen() {
        _updateOtpState.update { it.copy(isLoading = false, alertDialogUiState = AlertType.SOMETHING_WENT_WRONG) }
    }

    /**
     * Cancels any earlier job first, so only one countdown updates timerValue at a time. The
     * retryCount check runs inside the new coroutine. The loop counts down from 30 once per second
     * and ends at 0 or when stopTimer is set. The value reached when it stops stays until the next
     * start resets it.
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            if (retryCount <= 0) return@launch
            // Must be reset here, because send and resend leave it true, and without the reset the
            // loop would end before its first tick.
            stopTimer = false
            _updateOtpState.update { it.copy(timerValue = 30, isTimerRunning = true) }
            while (_updateOtpState.value.timerValue > 0 && !stopTimer) {
                delay(1000L)
                _updateOtpState.update { it.copy(timerValue = it.timerValue - 1) }
            }
            _updateOtpState.update { it.copy(isTimerRunning = false) }
        }
    }
}
