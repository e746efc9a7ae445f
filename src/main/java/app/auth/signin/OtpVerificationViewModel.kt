/*
 * Keeps the OTP screen's state in one state flow and turns screen events into state updates and
 * passwordless sign-in calls. Each change here is a copy-based update of that flow. A single
 * countdown job writes the remaining time; it starts at construction and restarts after each
 * successful resend. Proceeding validates the six-digit code, checks connectivity and passes the
 * code to oktaManager, and resending sends the code by e-mail or by SMS.
 */
package app.auth.signin

import com.solvotia.airindia.R
import analytics.AnalyticsCategory
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authentication.usecase.AuthenticationUseCase
import app.validation.OktaManager
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.solvotia.airindia.ui.features.authentication.presentation.state.OtpVerificationUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OtpVerificationViewModel(
    val oktaManager: OktaManager,
    val authenticationUseCase: AuthenticationUseCase,
    context: Context
) : ViewModel() {

    /**
     * Backing flow for all screen state; it starts from the state type's defaults.
     */
    private val _uiState = MutableStateFlow(OtpVerificationUIState())
    val uiState: MutableStateFlow<OtpVerificationUIState> = _uiState

    var countdownJob: Job? = null

    init {
        startCountdownTimer()
    }

    /**
     * Launches in viewModelScope and copies each value of countdownFlow(30) into countDownTime.
     */
    internal fun startCountdownTimer() {
        viewModelScope.launch {
            // Cancelling and then joining waits until the old collector has stopped, so the old
            // timer stops writing before the new one starts.
            countdownJob?.let { job ->
                job.cancel()
                job.join()
            }

            countdownJob = launch {
                countdownFlow(30)
                    .flowOn(Dispatchers.Default)
                    .collect { seconds ->
                        _uiState.update { currentState ->
                            currentState.copy(countDownTime = seconds)
                        }
                    }
            }
        }
    }

    /**
     * The screen's single entry point. Proceed signs in with the code once it is six digits and
     * the device is online; resend sends a new code to the same e-mail or number and restarts
     * the countdown.
     */
    fun onEvent(event: OTPVerificationEvent) {
        when (event) {
            is OTPVerificationEvent.OnOTPChanged -> {
                // Keeps only the digits, at most six of them: "12a3 4567" becomes "123456" and
                // enables verify, while "12-34" becomes "1234" and leaves verify disabled.
                val otp = event.otp.filter { it.isDigit() }.take(6)
                _uiState.update { it.copy(otp = otp, enableOTPVerifyButton = otp.length == 6) }
            }
            is OTPVerificationEvent.OnOTPErrorUpdate -> validateOtp(isDisable = event.isFocused, shouldValidate = false)
            is OTPVerificationEvent.OnProceedOTP -> {
                // Forced validation also flags an empty or short code, and the check that follows
                // keeps such a code from reaching sign-in.
                validateOtp(isDisable = false, shouldValidate = true)
                if (_uiState.value.otpError) return
                // When offline, no request is made and the generic alert is shown instead.
                if (!event.isConnected) {
                    showAlert(R.string.airindia_authentication_somethingWentWrong, R.string.airindia_authentication_contactCustomCare, event.onFailureAlertClick)
                    return
                }
                setLoading(true)
                val state = _uiState.value
                // The number is the country code without its plus sign followed by the local
                // number, so "+44" and "7700900000" give "447700900000".
                oktaManager.loginWithOtp(
                    state.email,
                    state.countryCode.orEmpty().removePrefix("+") + state.phoneNumber.orEmpty(),
                    state.otp,
                    { LoadMembershipAction(this, event.onSuccess).invoke() },
                    ProceedOtpErrorHandler(this, event.onFailureAlertClick)
                )
            }
            is OTPVerificationEvent.OnResendOTP -> {
                // The attempt count drops before the request, whatever its outcome.
                decrementAttemptCount()
                setLoading(true)
                val state = _uiState.value
                // After a code is sent, the old entry and error are wiped, verify is disabled and
                // the countdown restarts.
                val onSent = {
                    setLoading(false)
                    _uiState.update { it.copy(otp = "", otpError = false, enableOTPVerifyButton = false) }
                    startCountdownTimer()
                }
                val onError = ResendOtpErrorHandler(this, event.onFailureAlertClick)
                // A non-empty e-mail wins; only without one does the code go by SMS to the number
                // joined as above.
                if (!state.email.isNullOrEmpty()) oktaManager.startEmailPasswordless(state.email!!, onSent, onError)
                else oktaManager.startSmsPasswordless(state.countryCode.orEmpty().removePrefix("+") + state.phoneNumber.orEmpty(), onSent, onError)
            }
            is OTPVerificationEvent.OnAlertDismissed -> clearAlert()
        }
    }

    /**
     * Floors the count at zero, so 2 becomes 1 and 0 stays 0.
     */
    fun decrementAttemptCount() {
        if (_uiState.value.attemptCount > 0) {
            _uiState.update { currentState ->
                currentState.copy(attemptCount = _uiState.value.attemptCount - 1)
            }
        }
    }

    /**
     * Logs an error against the OTP entry page, nesting the error flag and message under
     * analyticsEvent, with linkName as the button.
     */
    fun trackErrorEvent(linkName: String, errorMessage: String) {
        val eventMap = mapOf(
            Pair("errorOccured", 1),
            Pair("errorMessage", errorMessage)
        )
        val trackValue = mapOf(
            Pair(
                "analyticsEvent",
                eventMap
            )
        )

        AnalyticsTracker.trackLinkClick(
            siteSection = AnalyticsCategory.OTHER.name,
            xdmAdditionalData = mapOf(
                Pair("eventType", ExtensionFunctions.toUpperCaseFirstLetter("errorOccured"))
            ),
            pageName = "Sign In - Enter OTP Screen",
            buttonName = linkName,
            analyticsData = trackValue
        )
    }

    /**
     * Replaces any current alert. Both buttons close it, and the positive button then passes the
     * fixed help link to onNavigate.
     */
    fun showAlert(title: Int, message: Int, onNavigate: (String) -> Unit) {
        _uiState.update { currentState ->
            currentState.copy(
                alertConfig = AlertConfig(
                    title = title,
                    message = message,
                    positiveButtonText = R.string.btnContinue,
                    onPositiveClick = {
                        clearAlert()
                        val helpLink = "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
                        onNavigate(helpLink)
                    },
                    negativeButtonText = R.string.btnCancel,
                    onNegativeClick = {
                        clearAlert()
                    }
                )
            )
        }
    }

    fun clearAlert() {
        _uiState.update { currentState ->
            currentState.copy(alertConfig = null)
        }
    }

    fun setLoading(isLoading: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(isLoading = isLoading)
        }
    }

    fun setResendEnabled(enabled: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(isLoading = false, loginError = enabled)
        }
    }

    /**
     * Writes otpError together with the six-digit message. When isDisable is true, as it is while
     * the field has focus, no error is set. Otherwise "123" is flagged and "123456" never is.
     */
    fun validateOtp(isDisable: Boolean, shouldValidate: Boolean) {
        _uiState.update { currentState ->
            val currentOtp = _uiState.value.otp

            // An empty OTP is only flagged when validation is forced
            val isError = if (isDisable) {
                false
            } else if (currentOtp.isNotEmpty() || shouldValidate) {
                when {
                    shouldValidate -> !Regex("^[0-9]{6}\$").matches(currentOtp)
                    else -> currentOtp.isNotEmpty() && !Regex("^[0-9]{6}\$")
                        .matches(currentOtp)
                }
            } else {
                false
            }

            currentState.copy(
                otpError = isError,
                otpErrorText = R.string.str6DigitOtpValidation
            )
        }
    }
}
