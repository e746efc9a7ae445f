/*
 * Shows the loader, then collects the flight status flow for a pnr and last name, skipping null
 * emissions. Each success looks for the leg whose flight number equals the barcode's airline code
 * and flight number and hands that leg's four dates to loadFlightStatus. Because the flow is
 * collected to its end, every successful emission triggers its own lookup and loadFlightStatus
 * call.
 */
package aeye.viewmodel

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.aeye.core.models.LegSpecificDates
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

class PnrFlightStatusCoroutine(
    private val viewModel: AEyeViewModel,
    private val pnr: String,
    private val lastName: String
) {

    suspend fun run() {
        viewModel.showLoader()

        viewModel.flightStatusUseCaseProvider
            .getFlightStatusFlowByPnr(pnr, lastName)
            .filterNotNull()
            .collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        viewModel.uiState.update {
                            it.copy(isLoading = true, errorMessage = null)
                        }
                    }

                    Status.SUCCESS -> {
                        // A success whose data holds a non-blank errorMessage is shown as an
                        // error; return@collect skips only this emission and does not stop
                        // collecting.
                        if (!result.data?.errorMessage.isNullOrBlank()) {
                            viewModel.showError()
                            return@collect
                        }

                        val data = result.data ?: return@collect
                        // For airline code "AI" and flight number "101" this gives "AI 101"; if
                        // barcodeExtractedDetails is null, the template yields "null null".
                        val flightNo = "${viewModel.uiState.value.barcodeExtractedDetails?.airlineCode} ${viewModel.uiState.value.barcodeExtractedDetails?.flightNumber}"
                        var legSpecificDates: LegSpecificDates? = null

                        // Step 1: Get times of flight related to current boarding pass
                        tripItems@ for (tripItem in data.tripItemsList.orEmpty()) {
                            for (leg in tripItem.legs) {
                                if (leg.flightNumber == flightNo) {
                                    legSpecificDates = LegSpecificDates(
                                        leg.arrivalDateUtc,
                                        leg.departureDateUtc,
                                        leg.arrivalDateLocal,
                                        leg.departureDateLocal
                                    )
                                    // The labeled break leaves both loops, so the first matching
                                    // leg across all trip items wins.
                                    break@tripItems
                                }
                            }
                        }

                        // Step 2: show the flight status for the matched leg
                        viewModel.loadFlightStatus(legSpecificDates)

                    }

                    Status.ERROR -> {
                        // Loading is cleared and the message is stored even when it is null.
                        viewModel.uiState.update {
                            it.copy(isLoading = false, errorMessage = result.message)
                        }
                    }

                }
            }
    }
}
