/*
 * Callable that removes the OTP screen's current alert when invoked.
 */
package app.auth.signin

class DismissErrorAction(
    private val viewModel: OtpVerificationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearAlert()
    }
}
