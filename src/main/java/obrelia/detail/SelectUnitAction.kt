package obrelia.detail

import app.obrelia.ObreLiaDetailViewModel
import kotlinx.coroutines.flow.update

/** Stores the chosen unit in the view model's detail state. */
class SelectUnitAction(
    private val viewModel: ObreLiaDetailViewModel,
) : (String) -> Unit {
    override fun invoke(selectedMetric: String) {
        // update retries the copy if the state changed concurrently, so no write is lost.
        viewModel.detailState.update { current -> current.copy(selectedUnit = selectedMetric) }
    }
}
