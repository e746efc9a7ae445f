package app.auth.signin

import com.auth0.android.authentication.AuthenticationException
import app.validation.AuthErrorCode

/**
 * The error code drives both the error-code lookup and the logged analytics event;
 * loading is cleared before the alert appears.
 */
class ResendOtpErrorHandler2(
    private val viewModel: OtpVerificationViewModel,
    private val onNavigate: (String) -> Unit
) : (AuthenticationException) -> Unit {
    override fun invoke(error: AuthenticationException) {
        viewModel.setLoading(false)
        val errorCode = AuthErrorCode.fromCode(error.getCode())
        viewModel.showAlert(errorCode.titleResId, errorCode.messageResId, TextInputStats(onNavigate))
        viewModel.trackErrorEvent(
            "Sign In - EnterOtp - Resend - OTP",
            error.getCode()
        )
    }
}
