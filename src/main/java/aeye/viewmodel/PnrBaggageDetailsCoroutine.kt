package aeye.viewmodel

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerJourneyPickerData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getActiveBounds
import kotlinx.coroutines.flow.update

/**
 * Runs one baggage lookup for the request and leaves pnrBaggageDetailsState in a loading, success
 * or error state.
 */
class PnrBaggageDetailsCoroutine(
    private val viewModel: AEyeViewModel,
    private val request: GetPnrBaggageDetailsRequest
) {

    suspend fun run() {
        // Loading is published before the suspending call so observers show progress while execute
        // runs.
        viewModel.pnrBaggageDetailsState.update { Resource.loading(null) }
        val result = viewModel.baggageTrackerUseCase.execute(request)
        when (result.status) {
            Status.LOADING -> {
                viewModel.pnrBaggageDetailsState.update { Resource.loading(null) }
            }

            Status.SUCCESS -> {
                val source = result.data
                // A success with no body shows the same invalid-credentials text as an error that
                // carries no message.
                if (source == null) {
                    viewModel.pnrBaggageDetailsState.update {
                        Resource.error(viewModel.context.getString(R.string.credentialsInvalid), null)
                    }
                    return
                }

                val activeBounds = source.bounds.getActiveBounds()
                // Having no active bounds is reported as an error asking to check bags at the
                // airport, so an empty picker is never shown.
                if (activeBounds.isEmpty()) {
                    viewModel.pnrBaggageDetailsState.update {
                        Resource.error(viewModel.context.getString(R.string.bags_check_at_airport), null)
                    }
                    return
                }

                // The picker always starts single-segment with no bag key. The pnr and surname
                // come from the request, not from the response.
                viewModel.pnrBaggageDetailsState.update {
                    Resource.success(
                        BaggageTrackerJourneyPickerData(
                            isSingleSegment = true,
                            singleSegmentBagKey = null,
                            pnr = request.pnr,
                            surname = request.lastName,
                            bounds = activeBounds
                        )
                    )
                }
            }

            Status.ERROR -> {
                val message = result.message ?: viewModel.context.getString(R.string.credentialsInvalid)
                viewModel.pnrBaggageDetailsState.update {
                    Resource.error(message, null)
                }
            }
        }
    }
}
