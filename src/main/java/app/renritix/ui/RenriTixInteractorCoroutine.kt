/*
 * Resets parts of the disruption flow in separate atomic updates: the card in the home state is
 * collapsed and policy acceptance in the UI state is cleared.
 */
package app.renritix.ui

import kotlinx.coroutines.CoroutineScope
import app.renritix.viewmodel.RenriTixViewModel

class RenriTixInteractorCoroutine(
    val viewModel: RenriTixViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val homeState = viewModel.homeUiStateFlow
        while (true) {
            val current = homeState.value
            val new = current.copy(isCardExpanded = false)
            val isSuccess = homeState.compareAndSet(current, new)
            if (isSuccess) {
                break
            }
        }

        // The writes to the UI state are separate compare-and-sets, so another collector may
        // briefly see the policies unaccepted while the old e-mail is still set.
        val uiState = viewModel.uiStateFlow
        while (true) {
            val current = uiState.value
            val new = current.copy(areAllPoliciesAccepted = false)
            val isSuccess = uiState.compareAndSet(current, new)
            if (isSuccess) {
                break
            }
        }

        // then clears the entered e-mail
        while (true) {
            val current = uiState.value
            val new = current.copy(unVerifiedEmailId = "")
            val isSuccess = uiState.compareAndSet(current, new)
            if (isSuccess) {
                break
            }
        }
    }
}
