/*
 * Refreshes one trip by record locator and last name and turns it into a flight-status result that
 * is emitted on a flow collector. The invoke operator emits loading first. It then bridges the
 * callback-based refresh into a CompletableDeferred and awaits it. On success, each bound's legs
 * become display legs, set enabled or disabled by a 48-hour window around now. These are grouped
 * into one PnrTripItem per bound and reduced to a single FlightStatusLegsQuadruple.
 */
package app.flightstatus

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.FlightStatusLegsQuadruple
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CompletableDeferred
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

class PnrFlightStatusSuspend(private val useCase: FlightStatusUseCaseImpl, private val recordLocator: String, private val lastName: String) {

	suspend operator fun invoke(collector: FlowCollector<Resource<FlightStatusLegsQuadruple?>?>) {
		// The trip is refreshed from the server through the trips use case; its answer arrives in
		// one of the two callbacks.
		collector.emit(Resource.loading(null))
		val answer = CompletableDeferred<Resource<TripsData>>()
		val failure = useCase.application.getString(R.string.unable_to_retrieve_details)
		useCase.myTripUseCaseProvider.get().refreshTrips(recordLocator, lastName, failure,
			{ trip -> answer.complete(Resource.success(trip as TripsData)) },
			{ error -> answer.complete(Resource.error(error.toString(), null)) })
		// If neither callback has completed the deferred by the time refreshTrips returns, the
		// answer becomes an error carrying the failure text; any later callback then has no
		// effect, because a CompletableDeferred completes only once.
		if (!answer.isCompleted) answer.complete(Resource.error(failure, null))
		answer.await().let {
				when (it.status) {
					Status.SUCCESS -> {
						// Nothing is emitted when the trip data is missing
						it.data?.let { tripsData ->
							val currentTime = System.currentTimeMillis()
							val timeWindowMillis = ExtensionFunctions.hoursToMillis(48)
							val boundItem = tripsData.boundsList
							// mapNotNull drops a bound only when legsList is null; a bound with no
							// matching legs still yields a PnrTripItem with an empty legs list.
							val legTripList = boundItem?.mapNotNull { bounds ->
								tripsData.legsList?.filter { leg -> leg.boundId == bounds.boundId }
									?.map { filteredLeg ->
										val flightDate: Long? = DateUtils.convertTimestampToMillis(filteredLeg.departureDate)

										// The window spans 96 hours centred on now: at time T, a
										// leg departing at T+47h is inside, while one at T+49h or
										// T-49h is outside. A departure date that cannot be
										// converted gives null, which is never in the range, so
										// that leg takes the other branch.
										val lowerBound = currentTime - timeWindowMillis
										val upperBound = currentTime + timeWindowMillis

										// Only AI legs departing within the time window stay enabled
										if (flightDate in lowerBound..upperBound && filteredLeg.airlineCode == "AI") {
											// Flight numbers that already start with AI are kept;
											// others become airline code, a space and the number,
											// so code XY with 123 gives XY 123.
											Leg(
												filteredLeg.departureCityName,
												filteredLeg.arrivalCityName,
												if (filteredLeg.flightNumber.toString().startsWith("AI")) filteredLeg.flightNumber else "${filteredLeg.airlineCode} ${filteredLeg.flightNumber}",
												filteredLeg.arrivalDateUTC,
												filteredLeg.departureDateUTC,
												arrivalDateLocal = filteredLeg.arrivalDate,
												departureDateLocal = filteredLeg.departureDate,
												false,
												departureCode = filteredLeg.departureCode,
												arrivalCode = filteredLeg.arrivalCode
											)
										} else {
											Leg(
												filteredLeg.departureCityName,
												filteredLeg.arrivalCityName,
												if (filteredLeg.flightNumber.toString().startsWith("AI")) filteredLeg.flightNumber else "${filteredLeg.airlineCode} ${filteredLeg.flightNumber} ",
												filteredLeg.arrivalDateUTC,
												filteredLeg.departureDateUTC,
												arrivalDateLocal = filteredLeg.arrivalDate,
												departureDateLocal = filteredLeg.departureDate,
												true,
												departureCode = filteredLeg.departureCode,
												arrivalCode = filteredLeg.arrivalCode
											)
										}

									}?.let { pnrTripList ->
										PnrTripItem(
											departure = bounds.departureCityName,
											arrival = bounds.arrivalCityName,
											legs = pnrTripList,
											isMultiBound = (boundItem.size > 1),
										)
									}
							}

							val mapList: List<PnrTripItem> = legTripList ?: emptyList()
							// A trip counts as active when at least one leg in any bound is
							// enabled.
							val isActiveTrip = mapList.any { it.legs.any { leg -> !leg.isDisabled } }

							val result = if (isActiveTrip) {
								// With an active trip, the second flag is set only when the whole
								// trip has more than one leg, counted from legsList rather than
								// from the mapped bounds.
								if ((tripsData.legsList?.size ?: 0) > 1) {
									FlightStatusLegsQuadruple(mapList, true, false, null)
								} else {
									FlightStatusLegsQuadruple(mapList, false, false, null)
								}
							} else {
								// With no enabled leg, a non-empty leg list gives no items, the
								// third flag and the departed message; a null or empty list gives
								// the second flag and the retrieval failure message.
								if (!tripsData.legsList.isNullOrEmpty()) {
									FlightStatusLegsQuadruple(null, false, true, useCase.application.getString(R.string.departed_flights))
								} else {
									FlightStatusLegsQuadruple(null, true, false, useCase.application.getString(R.string.unable_to_retrieve_details))
								}
							}
							collector.emit(Resource.success(result))
						}
					}

					Status.LOADING -> collector.emit(Resource.loading(null))

					// The callback's own error text is discarded here in favour of the generic
					// localized message.
					Status.ERROR -> collector.emit(Resource.error(useCase.application.getString(R.string.unable_to_retrieve_details), null))

					else -> {
						/**handled when all the case is covered **/
					}
				}
			}
	}
}
