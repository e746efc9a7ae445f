package app.auth.signin

import kotlinx.coroutines.flow.update

class ResetLoadingState(private val viewModel: EmailVerificationViewModel) : Function0<Unit> {
    /**
     * Clears only the alert; isLoading and the other fields stay as they are.
     */
    override fun invoke() {
        viewModel._state.update {
            it.copy(alertConfig = null)
        }
    }
}
