/*
 * Callable that resets the sign-in view model's state when invoked.
 */
package app.auth.signin

class DismissEmailAlertAction(
    private val viewModel: SignInWithEmailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearState()
    }
}
