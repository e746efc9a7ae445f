package app.auth.signin

import com.auth0.android.authentication.AuthenticationException
import app.validation.AuthErrorCode
import kotlinx.coroutines.flow.update

/**
 * Proceed OTP error handler: maps error, updates UI state for OTP errors or shows alert for others;
 * sets loading false and tracks event.
 */
internal class ProceedOtpErrorHandler(
    private val viewModel: OtpVerificationViewModel,
    private val onOpenUrl: (String) -> Unit
) : (AuthenticationException) -> Unit {
    override fun invoke(exception: AuthenticationException) {
        val authErrorCode = AuthErrorCode.fromCode(exception.getCode())
        val errorMessageResId = authErrorCode.messageResId
        // OTP_INVALID, OTP_EXPIRED and TOO_MANY_ATTEMPTS show inline on the OTP field; any other
        // code raises an alert whose button opens support.
        if (authErrorCode == AuthErrorCode.OTP_INVALID || authErrorCode == AuthErrorCode.OTP_EXPIRED || authErrorCode == AuthErrorCode.TOO_MANY_ATTEMPTS) {
            viewModel.uiState.update {
                it.copy(hasOtpError = true, otpErrorMessage = errorMessageResId)
            }
        } else {
            viewModel.showAlert(
                id = authErrorCode.titleResId,
                message = errorMessageResId,
                onPositiveClick = OpenSupportUrlAction(onOpenUrl)
            )
        }
        // Loading is cleared on both branches, only after the error is shown.
        viewModel.setLoading(false)
        OtpVerificationViewModel.trackErrorEvent(viewModel, "Sign In - EnterOtp - Proceed", exception.getCode())
    }
}
