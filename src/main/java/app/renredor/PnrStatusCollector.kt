/*
 * Turns each flight status resource from a flow into an update of the view model's mutable UI
 * state. A null resource is dropped before anything is read. LOADING shows progress and clears the
 * trips, error and leg flags. ERROR hides progress, stores the message and drops the trips.
 * SUCCESS copies the trip list, leg flags and error message, and derives the selected date and
 * time from the first leg of the first trip.
 */
package app.renredor

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.FlightStatusLegsQuadruple
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.Unit

class PnrStatusCollector(private val viewModel: RenreDorViewModel) :
    FlowCollector<Resource<FlightStatusLegsQuadruple?>?> {

    override suspend fun emit(value: Resource<FlightStatusLegsQuadruple?>?) {
        val quadrupleApiResponse = value ?: return
        val flow = viewModel.mutableUiState
        // Any status outside these three falls to the else branch and leaves the state unchanged.
        when (quadrupleApiResponse.status) {
            Status.SUCCESS -> {
                // A success with null data changes nothing, so showProgress keeps whatever value
                // it had before.
                quadrupleApiResponse.data?.let {
                    // update builds the copy from the state current at that moment, so fields not
                    // listed keep their earlier values. Both selected fields read
                    // departureDateLocal of the first leg of the first trip, with the patterns "dd
                    // MMM, yy" or "HH:mm" beside "yyyyMMddHHmmss". An empty trip list or leg list
                    // passes null to convertTimestampToString.
                    flow.update { currentState ->
                        currentState.copy(
                            showProgress = false,
                            tripItemsList = it.tripItemsList,
                            isMultipleLeg = it.isMultipleLegsPresent,
                            isAllLegDisabled = it.isAllLegDisabled,
                            errorMessage = it.errorMessage,

                            selectedDepartureDate = DateUtils.convertTimestampToString(it.tripItemsList?.let { it1 ->
                                it1.firstOrNull()?.legs
                            }?.let { it2 -> it2.firstOrNull() }?.departureDateLocal, "dd MMM, yy", "yyyyMMddHHmmss"),

                            selectedTime = DateUtils.convertTimestampToString(it.tripItemsList?.let { it1 ->
                                it1.firstOrNull()?.legs
                            }?.let { it2 -> it2.firstOrNull() }?.departureDateLocal, "HH:mm", "yyyyMMddHHmmss")
                        )
                    }
                }
            }

            // The leg flags and the selected date and time are left as they were.
            Status.ERROR -> {
                flow.update {
                    it.copy(
                        showProgress = false,
                        errorMessage = quadrupleApiResponse.message,
                        tripItemsList = null
                    )
                }
            }

            // Results of an earlier request are cleared while progress shows, but the selected
            // date and time are kept.
            Status.LOADING -> {
                flow.update {
                    it.copy(
                        showProgress = true,
                        errorMessage = null,
                        tripItemsList = null,
                        isMultipleLeg = false,
                        isAllLegDisabled = false
                    )
                }
            }

            else -> Unit
        }
    }
}
