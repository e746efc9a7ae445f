/*
 * Marks the baggage picker data as loading, calls the baggage use case once, and turns its result
 * into an error or a success that carries the request's pnr and last name with only the active
 * bounds of the response.
 */
package aeye.viewmodel

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerJourneyPickerData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getActiveBounds
import kotlinx.coroutines.flow.update

/**
 * Runs one baggage lookup for the request and leaves baggageTrackerJourneyPickerData in a loading, success
 * or error state.
 */
class PnrBaggageDetailsCoroutine(
    private val viewModel: AEyeViewModel,
    private val request: GetPnrBaggageDetailsRequest
) {

    suspend fun run() {
        // The loading state is set before the suspending call, so the screen shows it for as long
        // as execute runs.
        viewModel.uiState.update { it.copy(baggageTrackerJourneyPickerData = Resource.loading(null)) }
        // When execute returns null, run exits here and the state stays loading.
        val result = viewModel.baggageTrackerUseCase.execute(request) ?: return
        when (result.status) {
            Status.LOADING -> {
                viewModel.uiState.update { it.copy(baggageTrackerJourneyPickerData = Resource.loading(null)) }
            }

            Status.SUCCESS -> {
                val source = result.data
                // A success without data is shown with the same credentialsInvalid message as an
                // error that carries no message.
                if (source == null) {
                    viewModel.uiState.update {
                        it.copy(baggageTrackerJourneyPickerData = Resource.error(viewModel.applicationContext.getString(R.string.credentialsInvalid), null))
                    }
                    return
                }

                val activeBounds = source.bounds.getActiveBounds()
                // If every bound is filtered out, the user gets the bags_check_at_airport message
                // instead of an empty picker.
                if (activeBounds.isEmpty()) {
                    viewModel.uiState.update {
                        it.copy(baggageTrackerJourneyPickerData = Resource.error(viewModel.applicationContext.getString(R.string.bags_check_at_airport), null))
                    }
                    return
                }

                // The pnr and last name come from the request, not from the response.
                viewModel.uiState.update {
                    it.copy(baggageTrackerJourneyPickerData = Resource.success(
                        BaggageTrackerJourneyPickerData(
                            showJourneyPicker = true,
                            pnrNumber = request.pnr,
                            lastName = request.lastName,
                            bounds = activeBounds
                        )
                    ))
                }
            }

            Status.ERROR -> {
                // The use case's own message wins; credentialsInvalid is only the fallback when it
                // is null.
                val message = result.message ?: viewModel.applicationContext.getString(R.string.credentialsInvalid)
                viewModel.uiState.update {
                    it.copy(baggageTrackerJourneyPickerData = Resource.error(message, null))
                }
            }
        }
    }
}
