/*
 * Chooses how to load a trip for the PNR read from a scanned barcode. It runs as a suspend
 * function object over the view model and its current state.
 */
package app.syrirex.interactor

import aeye.viewmodel.AEyeViewModel
import androidx.compose.runtime.State
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState

class AEyeInteractorPnrCheck(
    private val viewModel: AEyeViewModel,
    private val uiState: State<AEyeState>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val pnr = uiState.value.barcodeExtractedDetails?.pnr.toString()

        // A trip that is already saved is fetched again. Otherwise it is looked up as a new trip.
        if (viewModel.myTripUseCaseProvider.isTripAlreadyAdded(pnr)) {
            viewModel.fetchTrips(uiState.value.barcodeExtractedDetails?.pnr.toString())
        } else {
            viewModel.lookupTrip()
        }
    }
}
