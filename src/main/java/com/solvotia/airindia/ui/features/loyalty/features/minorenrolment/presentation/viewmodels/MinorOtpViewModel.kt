/*
 * Runs the OTP steps for adding or linking a minor loyalty member: it sends email or phone codes,
 * tracks retry counts and a resend countdown, and verifies codes to collect email and phone
 * tokens. Every step writes to `_uiState`, which carries `rowKey` from a send to its verify and
 * carries the tokens from verify to the final submit. `callSubmit` or `linkExistingMinor` then
 * reads those tokens. So the order of calls is send, then verify, then submit or link. Each
 * network call runs in `viewModelScope` and toggles `loading`. An error whose message is exactly
 * "Unauthorized" only clears loading.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import analytics.AnalyticsState
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfigMessage
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.AddMinorData
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorEmailOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.otp.MinorPhoneOtpVerifyRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model.OtpFeature
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.LinkMinorUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.OtpUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.TimerUIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * `context` is used only to resolve string resources for error and alert text.
 */
class MinorOtpViewModel(
    private val minorCreateUseCase: MinorEnrollmentOtpUseCase,
    private val linkMinorUseCase: LinkMinorUseCaseProvider,
    private val context: Context
) : ViewModel() {

    /**
     * Holds the loading flag, error text, alert, `rowKey`, tokens, retry counts and resend flag,
     * and every method changes it through `update`.
     */
    private val _uiState = MutableStateFlow(OtpUIState())
    val uiState: StateFlow<OtpUIState> = _uiState

    /**
     * Kept apart from `uiState` so the one-second countdown ticks only change this flow.
     */
    private val _timerUiState = MutableStateFlow(TimerUIState())
    val timerUiState: StateFlow<TimerUIState> = _timerUiState
    private val _linkMinorUIState = MutableStateFlow(LinkMinorUIState())
    val linkMinorUiState: StateFlow<LinkMinorUIState> = _linkMinorUIState

    /**
     * Holds the running countdown so `startTimer` can cancel it before starting another, and
     * `enableRetry` can stop it when no retries remain.
     */
    private var timerJob: Job? = null


    /**
     * Called after a successful send. If `remainingRetry` is 2 the 30-second countdown restarts.
     * If it is 0 the countdown is cancelled before it can set `enableResend`.
     */
    private fun enableRetry() {
        if (_uiState.value.remainingRetry != 0) {
            startTimer()
        } else {
            timerJob?.cancel()
        }
    }

    /**
     * Changes only `otpFeatureFlag`, and leaves the tokens and retry counts as they are.
     */
    fun updatePageState(feature: OtpFeature) {
        _uiState.update {
            it.copy(otpFeatureFlag = feature)
        }
    }

    /**
     * Parses the `request` JSON into `AddMinorData` and overwrites its phone and email tokens with
     * whatever the verify steps stored, which may be null. It then serialises the data again and
     * sends it; a null body is sent as an empty string.
     */
    fun callSubmit(request: String, publicKey: String, nextNavigation: () -> Unit) {
        // Loading is set before the coroutine starts, so the spinner shows at once.
        showLoading(true)
        viewModelScope.launch {
            val data = AIUtils.parseJsonData(AddMinorData::class.java, request)
            data?.phoneToken = uiState.value.phoneToken
            data?.emailToken = uiState.value.emailToken
            val body = AIUtils.toJson(data)
            val response = minorCreateUseCase.addMinor(body.orEmpty(), publicKey)
            when (response.status) {
                Status.SUCCESS -> {
                    showLoading(false)
                    // Loading is cleared before `nextNavigation` runs.
                    nextNavigation()
                }

                Status.ERROR -> {
                    showLoading(false)
                    when (response.message) {
                        "Unauthorized" -> {
                            // Unauthorized responses show no alert
                        }

                        else -> {
                            // Shows the generic default message, not the server message. Both
                            // buttons only dismiss the alert.
                            showAlert(
                                context.getString(R.string.lbl_error),
                                context.getString(R.string.default_error),
                                R.string.lbl_retry,
                                R.string.lbl_close,
                                { clearContactCustomerCareAlert() },
                                { clearContactCustomerCareAlert() })
                        }
                    }
                }


                else -> {}
            }
        }
    }

    /**
     * Clears the alert and the inline error together, and is passed as the click handler for the
     * alert buttons.
     */
    fun clearContactCustomerCareAlert() {
        _uiState.update {
            it.copy(
                alertConfig = null,
                errorMessage = null
            )
        }
    }

    /**
     * Links an already enrolled minor using the token from email verification.
     */
    fun linkExistingMinor(
        email: String?,
        membershipId: String?,
        publicKey: String,
        nextNavigation: () -> Unit
    ) {
        // A null email or membership id makes the call do nothing, without loading or any error.
        if (email == null || membershipId == null) return
        // The email token exists only after `verifyEmailOtp` got a `continueToken`; without it the
        // call returns silently.
        val emailToken = _uiState.value.emailToken ?: return
        showLoading(true)
        viewModelScope.launch {
            val response = linkMinorUseCase.linkExistingMinor(
                LinkMinorRequest(
                    minorMembershipId = membershipId,
                    email = email,
                    emailToken = emailToken
                ), publicKey = publicKey
            )
            when (response.status) {
                Status.SUCCESS -> {
                    showLoading(false)
                    nextNavigation()

                    // Fires after navigation. The membership id is taken from the membershipId
                    // argument.
                    AnalyticsTracker.trackLinkClick(
                        xdmAdditionalData = mapOf("eventType" to "loyaltyAddMinorSuccess"),
                        analyticsData = mapOf(
                            "formInfo" to mapOf(
                                "formInfo" to "Loyalty Link Existing Minor",
                                "formCompleteCount" to 1
                            ),
                            "userInfo" to mapOf(
                                "membershipTier" to AnalyticsState.defaultSiteSection,
                                "membershipId" to membershipId,
                                "membershipStatus" to AnalyticsState.defaultPageName,

                                )
                        ),
                        pageName = "Minor - Email - OTP",
                        buttonName = "Minor - Email - OTP - Confirm",
                        siteSection = "Loyalty"
                    )
                }

                Status.ERROR -> {
                    showLoading(false)
                    when (response.message) {
                        "Unauthorized" -> {
                            // Unauthorized responses show no alert
                        }

                        else -> {
                            // Prefers the server's message and falls back to the default error
                            // text.
                            showAlert(
                                context.getString(R.string.lbl_error),
                                response.message ?: context.getString(R.string.default_error),
                                com.solvotia.airindia.ui.core.R.string.lbl_retry,
                                com.solvotia.airindia.ui.core.R.string.lbl_close,
                                { clearContactCustomerCareAlert() },
                                { clearContactCustomerCareAlert() })
                        }
                    }
                }


                else -> {}
            }
        }
    }

    /**
     * Sends an email OTP and sets the retry counts; `isResend` decides whether `maximumRetry` is
     * kept.
     */
    fun sendEmailOtp(
        email: String,
        publicKey: String,
        isResend: Boolean
    ) {
        val request =
            MinorEmailOtpRequest(email)
        showLoading(true)
        viewModelScope.launch {
            val response = minorCreateUseCase.sendEmailOtp(
                apiRequest = request,
                publicKey = publicKey
            )
            when (response.status) {
                Status.SUCCESS -> {
                    // The attempt limit comes back under SUCCESS status as a response code.
                    // Returning here leaves the retry counts and `rowKey` unchanged and starts no
                    // countdown.
                    if (response.data?.code == "USER_ATTEMPT_LIMIT_EXCEEDED") {
                        _uiState.update {
                            it.copy(
                                loading = false,
                                errorMessage = context.getString(R.string.lbl_max_attempt_error)
                            )
                        }
                        return@launch
                    }
                    // On a first send, `maximumRetry` takes the server count, or 3 if the count is
                    // missing. On a resend it keeps the earlier maximum unless that is 0. For
                    // example, a first send with count 5 gives max 5 and remaining 5; a resend
                    // with count 4 keeps max 5 and sets remaining 4.
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            errorMessage = null,
                            maximumRetry = if (!isResend) {
                                response.data?.count?.toInt() ?: fallBackRetryAttempt
                            } else {
                                if (state.maximumRetry != 0) {
                                    state.maximumRetry
                                } else {
                                    response.data?.count?.toInt() ?: fallBackRetryAttempt
                                }
                            },
                            remainingRetry = response.data?.count?.toInt() ?: fallBackRetryAttempt,
                            rowKey = response.data?.rowKey
                        )
                    }

                    // Runs after the state update, so `enableRetry` sees the new `remainingRetry`.
                    enableRetry()
                }

                Status.ERROR -> {
                    showLoading(false)
                    // Any other error message is shown inline, not as an alert.
                    when (response.message) {
                        "Unauthorized" -> {
                        }

                        else -> _uiState.update { it.copy(loading = false, errorMessage = response.message) }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Does the same as `sendEmailOtp` for phone numbers, with two more blocking codes. Here
     * loading is switched on inside the coroutine rather than before it.
     */
    fun sendPhoneOtp(
        phoneNumber: String,
        countryCallingCode: String,
        publicKey: String,
        isResend: Boolean = false
    ) {
        val request = MinorPhoneOtpRequest(phoneNumber, countryCallingCode)

        viewModelScope.launch {
            showLoading(true)
            val response = minorCreateUseCase.sendPhoneOtp(
                apiRequest = request,
                publicKey = publicKey
            )
            when (response.status) {
                Status.SUCCESS -> {
                    // Three blocking codes are checked in order. Each one shows its own message
                    // and returns before any retry state or countdown changes.
                    if (response.data?.code == "USER_ATTEMPT_LIMIT_EXCEEDED") {
                        _uiState.update {
                            it.copy(
                                loading = false,
                                errorMessage = context.getString(R.string.lbl_max_attempt_error)
                            )
                        }
                        return@launch
                    }
                    // A blocked user gets its own message, kept apart from the attempt-limit text.
                    if (response.data?.code == "USER_BLOCKED") {
                        _uiState.update {
                            it.copy(
                                loading = false,
                                errorMessage = context.getString(R.string.user_blocked)
                            )
                        }
                        return@launch
                    }

                    // A blocked calling code stops the flow before any `rowKey` is stored.
                    if (response.data?.code == "COUNTRY_CODE_BLOCKED") {
                        _uiState.update {
                            it.copy(
                                loading = false,
                                errorMessage = context.getString(R.string.country_code_blocked)
                            )
                        }
                        return@launch
                    }

                    // Uses the same `maximumRetry` and `remainingRetry` rules as the email path.
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            errorMessage = null,
                            maximumRetry = if (!isResend) {
                                response.data?.count?.toInt() ?: fallBackRetryAttempt
                            } else {
                                if (state.maximumRetry != 0) {
                                    state.maximumRetry
                                } else {
                                    response.data?.count?.toInt() ?: fallBackRetryAttempt
                                }
                            },
                            remainingRetry = response.data?.count?.toInt() ?: fallBackRetryAttempt,
                            rowKey = response.data?.rowKey
                        )
                    }

                    enableRetry()
                }

                Status.ERROR -> {
                    showLoading(false)
                    when (response.message) {
                        "Unauthorized" -> {
                            // Unauthorized responses show no error message
                        }

                        else -> _uiState.update { it.copy(loading = false, errorMessage = response.message) }
                    }
                }


                else -> {
                }
            }
        }
    }

    /**
     * Builds a two-button alert only when both the negative text and its handler are given.
     * Otherwise the alert has one button, and `positiveButtonClick` is replaced by a handler that
     * just dismisses the alert.
     */
    fun showAlert(
        title: String,
        message: String,
        negativeButtonText: Int?,
        positiveButtonText: Int,
        positiveButtonClick: () -> Unit,
        negativeButtonClick: (() -> Unit)?
    ) {
        // Changes only `alertConfig`, so any loading or error state stays as it was.
        _uiState.update { currentState ->
            val alertConfig =
                if (negativeButtonText != null && negativeButtonClick != null) {
                    AlertConfigMessage(
                        title = title,
                        message = message,
                        positiveButtonText = positiveButtonText,
                        onPositiveClick = positiveButtonClick,
                        negativeButtonText = negativeButtonText,
                        onNegativeClick = negativeButtonClick
                    )
                } else {
                    AlertConfigMessage(
                        title = title,
                        message = message,
                        positiveButtonText = positiveButtonText,
                        onPositiveClick = {
                            clearContactCustomerCareAlert()
                        }
                    )
                }
            currentState.copy(alertConfig = alertConfig)
        }
    }

    /**
     * Shared by all calls; only the `loading` field changes.
     */
    fun showLoading(status: Boolean) {
        _uiState.update {
            it.copy(loading = status)
        }
    }

    /**
     * Counts from 30 down to 0 inclusive, which is 31 updates. The delay also follows the 0
     * update, so the countdown lasts about 31 seconds.
     */
    fun startTimer() {
        // Cancelling first keeps two countdowns from writing to `remainingTime` at the same time.
        timerJob?.cancel()
        // Launch a coroutine within viewModelScope
        timerJob = viewModelScope.launch {
            for (i in retryTimer downTo 0) {
                _timerUiState.update {
                    it.copy(remainingTime = i)
                }
                delay(1000)  // Delay for 1 second
            }

            // Enable the resend text after the timer finishes
            if (_timerUiState.value.remainingTime == 0) {
                // Runs only when the loop finishes uncancelled, which lets the user request
                // another code.
                _uiState.update {
                    it.copy(enableResend = true)
                }
            }
        }
    }

    /**
     * A non-null `phoneNumber` means a phone step follows, so loading stays on and the callback
     * gets true; with no phone the callback gets false.
     */
    fun verifyEmailOtp(
        otp: String, publicKey: String, phoneNumber: String?,
        onOtpVerifySuccess: (Boolean) -> Unit
    ) {
        // Needs the `rowKey` stored by `sendEmailOtp`; without it nothing is sent.
        val row = _uiState.value.rowKey ?: return
        val request = MinorEmailOtpVerifyRequest(otp, row)
        showLoading(true)
        viewModelScope.launch {
            val response = minorCreateUseCase.verifyEmailOtp(
                apiRequest = request,
                publicKey = publicKey
            )
            when (response.status) {

                Status.SUCCESS -> {
                    if (phoneNumber == null) showLoading(false)
                    // The email token is stored only when `continueToken` is present. The success
                    // callback runs either way.
                    response.data?.continueToken?.let { token ->
                        _uiState.update {
                            it.copy(
                                errorMessage = null, emailToken = token
                            )
                        }
                    }
                    onOtpVerifySuccess(phoneNumber != null)
                }

                Status.ERROR -> {
                    showLoading(false)
                    when (response.message) {
                        "Unauthorized" -> {
                            // Unauthorized responses show no error message
                        }

                        else -> _uiState.update { it.copy(errorMessage = response.message) }
                    }
                }


                else -> {
                }
            }
        }
    }

    /**
     * On success this keeps loading on and stores the phone token for `callSubmit`.
     */
    fun verifyPhoneOtp(
        otp: String, publicKey: String, onOtpVerifySuccess: () -> Unit
    ) {
        // Needs the `rowKey` from the latest phone send; a missing key ends the call silently.
        val row = _uiState.value.rowKey ?: return
        val request = MinorPhoneOtpVerifyRequest(otp, row)
        showLoading(true)
        viewModelScope.launch {
            val response = minorCreateUseCase.verifyPhoneOtp(
                apiRequest = request,
                publicKey = publicKey
            )
            when (response.status) {

                Status.SUCCESS -> {
                    // `phoneToken` is overwritten even when the response has no data, in which
                    // case it becomes null.
                    _uiState.update {
                        it.copy(
                            errorMessage = null, phoneToken = response.data?.phoneToken
                        )
                    }
                    onOtpVerifySuccess()
                }

                Status.ERROR -> {
                    showLoading(false)
                    when (response.message) {
                        "Unauthorized" -> {
                            // Unauthorized responses show no error message
                        }

                        else -> _uiState.update { it.copy(errorMessage = response.message) }
                    }
                }

                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Length of the resend countdown in seconds, used by `startTimer`.
         */
        private const val retryTimer = 30
        /**
         * Retry count used when the send response has no count.
         */
        private const val fallBackRetryAttempt = 3
    }

}
