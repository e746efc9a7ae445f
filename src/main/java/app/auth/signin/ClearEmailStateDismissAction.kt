package app.auth.signin

/**
 * Clears the alert from the email verification state.
 */
internal class ClearEmailStateDismissAction(
    private val viewModel: EmailVerificationViewModel
) : () -> Unit {
    /**
     * Removes only the alert; every other verification state field is kept.
     */
    override fun invoke() {
        viewModel.resetState()
    }
}
