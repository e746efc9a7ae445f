package app.auth.signin

import com.auth0.android.authentication.AuthenticationException
import app.validation.AuthErrorCode

/**
 * Resend OTP error handler: map error to AuthErrorCode and show alert; track resend error event.
 */
internal class ResendOtpErrorHandler(
    private val viewModel: OtpVerificationViewModel,
    private val onOpenUrl: (String) -> Unit
) : (AuthenticationException) -> Unit {
    /**
     * Unlike the proceed handlers, every code here becomes an alert, including OTP codes; loading
     * is cleared first.
     */
    override fun invoke(exception: AuthenticationException) {
        viewModel.setLoading(false)
        val authErrorCode = AuthErrorCode.fromCode(exception.getCode())
        viewModel.showAlert(
            id = authErrorCode.titleResId,
            message = authErrorCode.messageResId,
            onPositiveClick = OpenSupportUrlHandler(onOpenUrl)
        )
        // Tracked under the resend screen name, not the proceed one.
        OtpVerificationViewModel.trackErrorEvent(viewModel, "Sign In - EnterOtp - Resend - OTP", exception.getCode())
    }
}
