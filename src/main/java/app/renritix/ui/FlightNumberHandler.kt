/*
 * Accepts a typed flight number into the home UI state only if it passes length and character
 * checks; rejected input leaves the previous value in place.
 */
package app.renritix.ui

import app.renritix.viewmodel.RenriTixViewModel
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.DisruptionHomeUi
import kotlin.jvm.internal.Lambda

class FlightNumberHandler(viewModel: RenriTixViewModel) :
    Lambda<Unit>(1),
    (String) -> Unit {
    private val receiver: Any = viewModel

    override fun invoke(p1: String) {
        val viewModel = this.receiver as RenriTixViewModel

        // Input longer than four characters, such as "12345", or input flagged by
        // containsSpacesOrSpecialChars is ignored; empty input passes the length check.
        if (p1.length > 4 || ExtensionFunctions.containsSpacesOrSpecialChars(p1)) {
            return
        }

        val uiFlow = viewModel.homeUiStateFlow
        var current: Any?
        var new: DisruptionHomeUi
        do {
            current = uiFlow.value
            new = (current as DisruptionHomeUi).copy(
                flightNumber = p1,
            )
        } while (!uiFlow.compareAndSet(current, new))
    }
}
