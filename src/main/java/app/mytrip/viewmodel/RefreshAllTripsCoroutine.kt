/*
 * Refreshes every known trip: it builds pnr and decrypted last-name pairs from the upcoming list
 * plus loyalty trips, marks each pnr as loading, and collects one result flow for all of them.
 * StatusFilterCollector lets only finished results through. Successes update the trip lists, with
 * cancelTrip first for cancelled trips, and failures clear the loading flag.
 */
package app.mytrip.viewmodel

import app.util.TripStatus
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

internal class RefreshAllTripsCoroutine(
    private val viewModel: MyTripViewModel
){
    suspend fun run() {
        // A null upcomingData gives an empty list, and a missing pnr is keyed as an empty string;
        // the list is an ArrayList so that loyalty trips can be appended below.
        val tripList = viewModel._uiState.value.upcomingData
            ?.map { trip ->
                trip.pnr.orEmpty().also { viewModel.setLoadingState(it, true) } to
                        AIUtils.getDecryptedString(trip.lastName ?: "").orEmpty()
            }.orEmpty().let { ArrayList(it) }

        // Pairs compare on both values, so a loyalty entry with the same pnr but a differently
        // spelled last name is still added.
        viewModel._uiState.value.loyaltyLastName
            ?.let { viewModel.myTripUseCase.getUpComingLoyaltyTrips(it) }
            ?.forEach { if (it !in tripList) tripList.add(it) }

        viewModel.myTripUseCase.observeTripsByPnrLastName(tripList).collect(
            StatusFilterCollector<Resource<TripsData>> { resTripData ->
                when (resTripData.status) {
                    // Any non-SUCCESS result that reaches here clears loading using the data's
                    // pnr, or the message text if there is no data pnr.
                    Status.SUCCESS -> {
                        resTripData.data?.let { tripsData ->
                            when (tripsData.status) {
                                TripStatus.CANCELLED -> viewModel.cancelTrip(tripsData, false) {
                                    viewModel.updateUiTripLists(
                                        tripsData
                                    ) { }
                                }

                                TripStatus.CHECKEDIN -> viewModel.updateUiTripLists(tripsData) {
                                    viewModel.setLoadingState(tripsData.pnr.orEmpty(), false)
                                }
                                else -> viewModel.setLoadingState(
                                    tripsData.myTripData?.reference.orEmpty(),
                                    false
                                )
                            }
                            // This runs for every successful result after the status branch, so
                            // the lists are updated and loading is cleared by pnr whichever branch
                            // ran.
                            viewModel.updateUiTripLists(tripsData) {
                                viewModel.setLoadingState(tripsData.pnr.orEmpty(), false)
                            }
                        }
                    }

                    else -> viewModel.setLoadingState(
                        resTripData.data?.pnr ?: resTripData.message
                        .orEmpty(), false
                    )
                }
            }
        )
    }
}
