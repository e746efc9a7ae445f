/*
 * Validates an entered OTP through the view model's use case and writes each response into that
 * view model's OTP state. It suspends until the response flow completes, so it must be called from
 * a coroutine. For 500 responses the server's first error text picks a specific message, and the
 * wrong-attempts case also restarts the view model's countdown.
 */
package app.otp

import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.otp.core.models.OTPRequest
import kotlinx.coroutines.flow.update

suspend fun validateOtp(email: String, otp: String, viewModel: OtpViewModel) {

    // Each update copies the current state, so any field a branch does not name keeps its previous
    // value.
    viewModel.otpUseCaseProvider.validateOTP(OTPRequest(email, otp)).collect { response ->
        when (response.status) {
            // The success branch and every error branch clear this flag.
            Status.LOADING -> viewModel._otpState.update { it.copy(isLoading = true) }

            Status.SUCCESS -> {
                // The sheet closes and the token comes from the nested data. If either level is
                // null, the token becomes null while isEmailVerified is still set to true.
                viewModel._otpState.update {
                    it.copy(
                        showOtpBottomSheet = false,
                        isEmailVerified = true,
                        accessToken = response.data?.data?.accessToken,
                        isLoading = false
                    )
                }
            }

            Status.ERROR -> {
                // A 500 status sets the matching error, any other error the generic validation
                // failure; past this check data is non-null, so the !! below holds.
                if (response.data?.status == 500) {
                    // Only the first error string is matched, with case ignored by uppercasing
                    // both sides. An empty error list gives null and falls through to the else
                    // branch.
                    when {
                        (response.data!!.errors.firstOrNull()?.uppercase() == "Error validating OTP".uppercase()) -> {
                            viewModel._otpState.update {
                                it.copy(
                                    showOtpBottomSheet = true,
                                    errorMessage = AIApplication.resourses.getString(
                                        R.string.otp_validation_failed
                                    ),
                                    isEmailVerified = false,
                                    accessToken = null,
                                    isLoading = false
                                )
                            }
                        }

                        (response.data!!.errors.firstOrNull()?.uppercase() == "OTP expired".uppercase()) -> {
                            viewModel._otpState.update {
                                it.copy(
                                    showOtpBottomSheet = true,
                                    errorMessage = AIApplication.resourses.getString(
                                        R.string.otp_expired_error_msg
                                    ),
                                    isEmailVerified = false,
                                    accessToken = null,
                                    isLoading = false
                                )
                            }
                        }

                        (response.data!!.errors.firstOrNull()?.uppercase() == "Maximum wrong attempts exceeded".uppercase()) -> {
                            // Starts a fresh 300-second countdown, replacing any running one. The
                            // same update also sets isResendEnabled to false.
                            viewModel.startTimer(300)

                            viewModel._otpState.update {
                                it.copy(
                                    showOtpBottomSheet = true,
                                    errorMessage = AIApplication.resourses.getString(
                                        R.string.wrong_otp_attempt_exhausted_error_msg
                                    ),
                                    isEmailVerified = false,
                                    accessToken = null,
                                    isLoading = false,
                                    isResendEnabled = false
                                )
                            }
                        }

                        else -> {
                            // Any other 500 error, including one with no error text, shows the
                            // invalid-OTP message.
                            viewModel._otpState.update {
                                it.copy(
                                    showOtpBottomSheet = true,
                                    errorMessage = AIApplication.resourses
                                        .getString(R.string.otp_invalid_error_msg),
                                    isEmailVerified = false,
                                    accessToken = null,
                                    isLoading = false
                                )
                            }
                        }
                    }
                } else {
                    // Only errorMessage and isLoading change here, so sheet visibility, the
                    // verification flag and the token stay as they were.
                    viewModel._otpState.update {
                        it.copy(
                            errorMessage = AIApplication.resourses.getString(R.string.otp_validation_failed),
                            isLoading = false
                        )
                    }
                }

            }
        }
    }
}
