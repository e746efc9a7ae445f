/*
 * Flow collector that writes each download state into the magazine state flow, which it takes from
 * the view model once at construction.
 */
package app.ife.viewmodel

import com.solvotia.airindia.ui.core.helper.DownloadState
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.IfeMagazineUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class CachePdfStateCollector(
    viewModel:IFEViewModel,
): FlowCollector<DownloadState> {
    private val _magazineState: MutableStateFlow<IfeMagazineUIState> = viewModel.magazineState
    override suspend fun emit(value: DownloadState) {
        // The state goes in as copy's first positional argument, and the other fields keep their
        // current values.
        _magazineState.update { it.copy(value) }
    }
}
