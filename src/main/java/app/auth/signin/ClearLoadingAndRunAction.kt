/*
 * Clears the view model's loading flag, then runs the given completion callback.
 */
package app.auth.signin

class ClearLoadingAndRunAction(
    private val viewModel: SignInWithEmailViewModel,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.setLoading(false)
        onComplete()
    }
}
