/*
 * Maps the Resource states of the verify-and-retrieve call into a FlightDisruptedUIData held
 * inside the statement screen state. On success it builds display strings: the route title, a
 * status line and two renderings of the departure time. After storing them it runs the caller's
 * onVerified callback. Loading and error states replace the whole FlightDisruptedUIData, so any
 * flight details shown earlier are cleared.
 */
package app.renritix.viewmodel

import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.core.helper.formatSecondToHourMinute
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixResponse
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.DisruptionLoadError
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.FlightDisruptedUIData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class VerifyAndRetrieveCollector(
    private val viewModel: RenriTixViewModel,
    private val onVerified: () -> Unit,
) : FlowCollector<Resource<RenriTixResponse>> {

    override suspend fun emit(resource: Resource<RenriTixResponse>) {
        when (resource.status) {
            // This builds a new FlightDisruptedUIData instead of copying the old one, so every
            // flight field returns to its default while loading.
            Status.LOADING -> viewModel._uiStateFlow.update {
                it.copy(flightDisruptedUIData = FlightDisruptedUIData(isLoading = true, errorMessage = null))
            }

            Status.ERROR -> viewModel._uiStateFlow.update {
                it.copy(
                    flightDisruptedUIData = FlightDisruptedUIData(
                        isLoading = false,
                        errorMessage = if (resource.message in listOf("Network error", "Network timeout")) DisruptionLoadError.NETWORK_ERROR else DisruptionLoadError.DISRUPTION_UNAVAILABLE
                    )
                )
            }

            Status.SUCCESS -> {
                val data = resource.data
                val airportCodeO = data?.data?.origin?.airportCode
                val airportCodeD = data?.data?.destination?.airportCode

                val oAirportCity = data?.data?.origin?.airportCity?.toTitleCase()
                // The connecting word comes from resources and is lowercased, so the title reads
                // like "Mumbai to Delhi" once the city names are title-cased.
                val preposition = AIApplication.resourses.getString(R.string.to_preposition).lowercase()
                val dAirportCity = data?.data?.destination?.airportCity?.toTitleCase()

                val titleOToD = "$oAirportCity $preposition $dAirportCity"
                val flightNumber = data?.data?.flightNumber

                // The single space stays in place when the status is neither "Cancelled" nor
                // "Arrived", and also when an arrived flight has no arrival status.
                var statusText: String? = " "

                if (data?.data?.flightStatus == "Cancelled") {
                    // data.data cannot be null here, because the equality check above only matches
                    // when flightStatus is a non-null string.
                    statusText = data.data!!.flightStatus
                } else if (data?.data?.flightStatus == "Arrived") {
                    val delayTitle = AIApplication.resourses.getString(R.string.delay_txt)
                    val flightArrivalStatus = data.data!!.flightArrivalStatus
                    if (flightArrivalStatus != null) {
                        // A missing destination or a missing delay counts as a delay of 0 seconds,
                        // so the text still shows the arrival status, the delay label and a
                        // formatted zero.
                        val delayInSec = data.data!!.destination?.arrivalDelayInSecs ?: 0
                        val delayTime = formatSecondToHourMinute(delayInSec.toLong())
                        statusText = "$flightArrivalStatus $delayTitle $delayTime"
                    }
                }

                val scheduledDepartureLocalTime =
                    data?.data?.origin?.scheduledDepartureLocalTime
                // Both conversions use the same departure timestamp and the same pattern
                // "yyyy-MM-dd'T'HH:mm:ss". One produces the display form "dd MMM, yyyy" and the
                // other the plain "yyyy-MM-dd" date.
                val formattedDate = DateUtils.convertTimestampToString(
                    scheduledDepartureLocalTime, "dd MMM, yyyy", "yyyy-MM-dd'T'HH:mm:ss"
                )
                val departureDate = DateUtils.convertTimestampToString(
                    scheduledDepartureLocalTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"
                )
                // This comparison is made against the status_cancelled string resource, not
                // against the "Cancelled" literal used to build statusText.
                val isFlightCancelled =
                    data?.data?.flightStatus == AIApplication.resourses.getString(R.string.status_cancelled)

                viewModel._uiStateFlow.update {
                    it.copy(
                        flightDisruptedUIData = FlightDisruptedUIData(
                            originAirportCode = airportCodeO,
                            destinationAirportCode = airportCodeD,
                            travellingCities = titleOToD,
                            flightNumber = flightNumber,
                            disruptionReason = statusText,
                            travelDate = formattedDate,
                            departureDate = departureDate,
                            isFlightCancelled = isFlightCancelled,
                            isLoading = false,
                            errorMessage = null,
                        )
                    )
                }
                // The callback runs only on success, and only after the state update, so the next
                // step already sees the filled flight data.
                onVerified()
            }
        }
    }
}
