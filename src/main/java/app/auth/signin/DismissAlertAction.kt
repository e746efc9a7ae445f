/*
 * Zero-argument callback resetting the view model's state when invoked.
 */
package app.auth.signin

class DismissAlertAction(private val viewModel: EmailVerificationViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetState()
    }
}
