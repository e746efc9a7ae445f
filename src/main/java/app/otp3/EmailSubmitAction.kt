/*
 * Forwards the email held in the supplied UI state snapshot to onEmailSelected when invoked.
 */
package app.otp3

import com.solvotia.airindia.ui.features.authentication.presentation.state.SignInWithEmailUIState

class EmailSubmitAction(
    private val onEmailSelected: (String) -> Unit,
    private val state: SignInWithEmailUIState
) : () -> Unit {
    override fun invoke() {
        onEmailSelected(state.email)
    }
}
