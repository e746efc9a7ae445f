/*
 * Sets whether the passenger card is expanded in the home UI state, retrying the compare-and-set
 * until no concurrent update intervenes.
 */
package app.renritix.ui

import app.renritix.viewmodel.RenriTixViewModel
import kotlin.jvm.internal.Lambda

class PassengerToggleHandler(val viewModel: RenriTixViewModel) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val uiFlow = viewModel.homeUiStateFlow
        while (true) {
            val current = uiFlow.value
            val new = current.copy(
                isCardExpanded = value,
            )
            if (uiFlow.compareAndSet(current, new)) return
        }
    }
}
