/*
 * Writes the chosen departure date, or null to clear it, into the home UI state.
 */
package app.renritix.ui

import app.renritix.viewmodel.RenriTixViewModel
import kotlin.jvm.internal.Lambda

class DateSelectedHandler(viewModel: RenriTixViewModel) :
    Lambda<Unit>(1),
    (Long?) -> Unit {
    private val receiver: Any = viewModel

    override fun invoke(p1: Long?) {
        (this.receiver as RenriTixViewModel).let { viewModel ->
            val uiFlow = viewModel.homeUiStateFlow
            // Loops until compareAndSet succeeds, rebuilding the copy from the latest value so
            // concurrent changes to other fields survive.
            while (true) {
                val current = uiFlow.value
                val new = current.copy(
                    departureDate = p1,
                )
                if (uiFlow.compareAndSet(current, new)) {
                    return
                }
            }
        }
    }
}
