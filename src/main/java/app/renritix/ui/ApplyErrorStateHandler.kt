/*
 * Stores a disruption load error in the shared UI state by replacing the whole
 * flightDisruptedUIData with a new object that carries only that error, so any other data it held
 * is dropped.
 */
package app.renritix.ui

import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.DisruptionLoadError
import app.renritix.viewmodel.RenriTixViewModel
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.FlightDisruptedUIData
import kotlin.jvm.internal.Lambda

class ApplyErrorStateHandler(val viewModel: RenriTixViewModel) :
    Lambda<Unit>(1), (DisruptionLoadError?) -> Unit {

    override fun invoke(loadError: DisruptionLoadError?) {
        val uiFlow = viewModel.uiStateFlow
        while (true) {
            val current = uiFlow.value
            val newDisruptedData = FlightDisruptedUIData(
                errorMessage = loadError,
            )
            val newState = current.copy(
                flightDisruptedUIData = newDisruptedData,
            )
            // Retries until no other writer changed the state between the read and the set.
            if (uiFlow.compareAndSet(current, newState)) {
                return
            }
        }
    }
}
