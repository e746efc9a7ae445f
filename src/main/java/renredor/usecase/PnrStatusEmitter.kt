/*
 * Turns trip-refresh results into flight-status results for one booking. Loading passes straight
 * through, and an error is replaced by a localized message. A successful payload is regrouped so
 * each bound becomes one PnrTripItem holding the Leg objects that share its bound id. One of five
 * FlightStatusLegsQuadruple shapes is then chosen: an upcoming-trip message, two error shapes for
 * when no leg is enabled, or the item list, flagged when the booking has several legs.
 */
package renredor.usecase

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.FlightStatusLegsQuadruple
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the TripsData flow from refreshTrip and re-emits into distinctUntilChanged; useCase
 * supplies the past-date check and the application for string lookups.
 */
class PnrStatusEmitter(
    private val distinctUntilChanged: FlowCollector<Resource<FlightStatusLegsQuadruple>>,
    private val useCase: RenreDorUseCase
) : FlowCollector<Resource<TripsData>> {
    override suspend fun emit(resourceData: Resource<TripsData>) {
        when (resourceData.status) {
            Status.LOADING -> {
                distinctUntilChanged.emit(Resource.loading(null))
            }

            Status.SUCCESS -> {
                // A SUCCESS with null data emits nothing downstream.
                resourceData.data?.let {
                    val pnrTripItemList = mutableListOf<PnrTripItem>()
                    System.currentTimeMillis()
                    val arrivalDateUtc = it.boundsList?.firstOrNull()?.arrivalDateUtc
                    // Only the first bound's UTC arrival is checked, and the trip counts as
                    // upcoming when isPast says it has not passed; a null bounds list or null
                    // arrival makes this false.
                    val isUpcomingTrip =
                        it.boundsList != null && arrivalDateUtc != null && !useCase.myTripUseCaseProviderV2.get()
                            .isPast(
                                arrivalDateUtc
                            )
                    // Legs are grouped by bound id, keeping legsList order within each bound. A
                    // bound with no matching legs still yields an item with an empty leg list;
                    // only a null legsList leaves pnrTripItem null. isReadFullItinerary is true
                    // when there is more than one bound, e.g. an outbound and a return.
                    it.boundsList?.forEach { bounds ->
                        val pnrTripItem = it.legsList?.filter { legs ->
                            legs.boundId == bounds.boundId
                        }?.map { legs ->
                            DateUtils.convertTimestampToMillis(legs.departureDate)
                            val departureCity = legs.departureCityName
                            val arrivalCity = legs.arrivalCityName
                            val flightNo = "${legs.airlineCode} ${legs.flightNumber}"
                            val arrivalDateUTC =
                                legs.arrivalDateUTC
                            val departureDateUTC =
                                legs.departureDateUTC
                            val arrivalLocal =
                                legs.arrivalDate
                            val departureLocal =
                                legs.departureDate

                            val arrivalCode = legs.arrivalCode
                            val departureCode = legs.departureCode
                            val bookingClass = legs.bookingClass
                            // Any airline code other than exactly "AI", including null, sets this
                            // flag to true.
                            val isNotOperatedByAirIndia = legs.airlineCode != "AI"
                            Leg(
                                departureCity,
                                arrivalCity,
                                flightNo,
                                arrivalDateUTC,
                                departureDateUTC,
                                arrivalLocal,
                                departureLocal,
                                isNotOperatedByAirIndia,
                                departureCode,
                                arrivalCode,
                                bookingClass
                            )
                        }?.let { legList ->
                            PnrTripItem(
                                source = bounds.departureCityName,
                                destination = bounds.arrivalCityName,
                                legs = legList,
                                isReadFullItinerary = (it.boundsList?.size ?: 0) > 1
                            )
                        }
                        if (pnrTripItem != null) {
                            pnrTripItemList.add(pnrTripItem)
                        }
                    }
                    // True when no item holds an enabled leg, which includes an empty list, e.g.
                    // when there are no bounds or no leg matches any bound.
                    val allLegsDisabled = pnrTripItemList.none { pnrTripItem ->
                        pnrTripItem.legs.any { !it.isDisabled }
                    }

                    distinctUntilChanged.emit(
                        Resource.success(
                            when {
                                // Upcoming is tested first, so an upcoming trip gets its message
                                // even when every leg is disabled.
                                isUpcomingTrip -> FlightStatusLegsQuadruple(
                                    null,
                                    true,
                                    msg = useCase.application.getString(R.string.flight_status_upcoming_trip_message)
                                )

                                allLegsDisabled -> {
                                    // With no legs at all, the error goes out with the second
                                    // argument true. When legs exist but all are disabled, it goes
                                    // out with the second argument false and the third true.
                                    if (it.legsList.isNullOrEmpty()) {
                                        FlightStatusLegsQuadruple(
                                            null,
                                            true,
                                            msg = useCase.application.getString(R.string.fs_error_msg)
                                        )

                                    } else {
                                        FlightStatusLegsQuadruple(
                                            null,
                                            false,
                                            true,
                                            msg = useCase.application.getString(R.string.fs_error_msg)
                                        )
                                    }

                                }

                                else -> {
                                    // This counts legs across the whole booking, not bounds: two
                                    // bounds with one leg each give size 2 and true, while a
                                    // single-leg booking gives false.
                                    if ((it.legsList?.size ?: 0) > 1) {
                                        FlightStatusLegsQuadruple(
                                            pnrTripItemList,
                                            true,
                                            msg = null
                                        )
                                    } else {
                                        FlightStatusLegsQuadruple(
                                            pnrTripItemList,
                                            false,
                                            msg = null
                                        )
                                    }
                                }
                            }
                        )
                    )
                }
            }

            // The error text from the refresh is not forwarded; every failure gets the same
            // generic message.
            Status.ERROR -> {
                distinctUntilChanged.emit(
                    Resource.error(
                        useCase.application.getString(R.string.fs_error_msg),
                        null
                    )
                )
            }

            else -> {}
        }
    }
}
