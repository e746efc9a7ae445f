package obrelia.detail

import app.obrelia.ObreLiaDetailViewModel
import kotlinx.coroutines.flow.update

/** Stores the given flag in the view model's detail state. */
class SetFlagAction(
    private val viewModel: ObreLiaDetailViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The flag is stored as isLoading; update retries on concurrent changes, so writes aren't
        // lost.
        viewModel.detailState.update { current -> current.copy(obreLiaDataIsLoading = value) }
    }
}
