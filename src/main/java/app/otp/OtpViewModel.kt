/*
 * Requests an OTP through the use case, mirrors each response in otpState and runs a countdown
 * into timerState. _otpState and startTimer are internal so validateOtp in the same module writes
 * the same state. timerJob holds the single running countdown, and retryCount persists across
 * calls for the life of the ViewModel.
 */
package app.otp

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.otp.core.models.EmailRequest
import com.solvotia.airindia.ui.core.otp.presentation.uistate.OtpUIState
import com.solvotia.airindia.ui.core.otp.presentation.uistate.TimerUIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.otp.usecase.OtpUseCase

class OtpViewModel(
    internal val otpUseCaseProvider: OtpUseCase,
    internal val context: Context
) : ViewModel() {

    internal val _otpState = MutableStateFlow(OtpUIState())
    val otpState: StateFlow<OtpUIState> = _otpState

    private val _timerState = MutableStateFlow(TimerUIState())
    val timerState: StateFlow<TimerUIState> = _timerState

    private var timerJob: Job? = null

    private val maxRetries = 2
    internal val maxResends = 2

    var attemptIndex = 0

    private var retryCount = 0

    fun generateOtp(email: String, isRetry: Boolean = false) {
        // Opening the sheet before the request means it is already visible when error states
        // arrive, and the guard avoids rewriting state that is already open.
        if (!_otpState.value.showOtpBottomSheet) {
            _otpState.update { it.copy(showOtpBottomSheet = true) }
        }

        // Each call launches its own collector, so a retry from the error branch runs as a
        // separate coroutine, and all of them end when viewModelScope is cancelled.
        viewModelScope.launch {
            otpUseCaseProvider.generateOTP(EmailRequest(email)).collect { response ->
                when (response.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        // Setting retryCount to maxRetries makes the retry check false for every
                        // later error, so a retry can only happen before the first success.
                        retryCount = maxRetries
                        startTimer(300)
                    }

                    Status.ERROR -> {
                        val serverStatusCode = response.data?.status

                        // A call made with isRetry = true is repeated once without retrying again
                        if (retryCount < maxRetries && isRetry) {
                            retryCount++
                            generateOtp(email, isRetry = false)
                        } else if (serverStatusCode != 500) {
                            // Reached when no retry applies and the status is anything but 500,
                            // including a null data body, since null != 500.
                            val errorMessage = AIApplication.resourses.getString(
                                R.string.otp_generation_failed
                            )
                            // Cancelling first means a missing remTime leaves the countdown frozen
                            // at its current value; a present remTime restarts it from the
                            // server's seconds.
                            timerJob?.cancel()
                            response.data?.data?.remTime?.let { startTimer(it.toInt()) }

                            _otpState.update {
                                it.copy(
                                    showOtpBottomSheet = true,
                                    errorMessage = errorMessage,
                                    accessToken = null,
                                    isEmailVerified = false
                                )
                            }
                        } else {
                            // Here status equals 500, which needs a non-null data, so this !!
                            // cannot throw; only the first error string is compared, with case
                            // ignored by uppercasing both sides.
                            val errorMsg = response.data!!.errors.firstOrNull()?.uppercase()
                            if (errorMsg == "Service blocked until next attempt".uppercase()) {
                                timerJob?.cancel()
                                response.data!!.data?.remTime?.let { startTimer(it.toInt()) }

                                _otpState.update {
                                    it.copy(
                                        showOtpBottomSheet = true,
                                        errorMessage = AIApplication.resourses.getString(
                                            R.string.otp_service_blocked_error_msg
                                        ),
                                        accessToken = null,
                                        isEmailVerified = false
                                    )
                                }
                            } else {
                                timerJob?.cancel()
                                response.data!!.data?.remTime?.let { startTimer(it.toInt()) }

                                _otpState.update {
                                    it.copy(
                                        showOtpBottomSheet = true,
                                        errorMessage = AIApplication.resourses.getString(
                                            R.string.otp_generation_failed
                                        ),
                                        accessToken = null,
                                        isEmailVerified = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Derives the remaining seconds from wall-clock time instead of decrementing, so late wakeups
     * from delay add no drift. For example, with duration 300 and a wakeup 2.4 s in, elapsed is 2
     * and remaining is 298. A duration of 0 or less is written as-is and the loop never runs.
     */
    internal fun startTimer(duration: Int) {
        // Without this an older job would keep overwriting the new countdown.
        timerJob?.cancel()

        val startTime = System.currentTimeMillis()
        _timerState.update { it.copy(remainingTime = duration) }

        timerJob = viewModelScope.launch {
            while (timerState.value.remainingTime > 0) {
                val elapsedTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                val newRemainingTime = duration - elapsedTime

                if (newRemainingTime > 0) {
                    _timerState.update { it.copy(remainingTime = newRemainingTime) }
                } else {
                    _timerState.update { it.copy(remainingTime = 0) }
                    break
                }
                delay(1000)
            }
        }
    }
}
