/*
 * Collects the followed-flights flow and sets each flight's destination image from its destination
 * airport code. It then sorts each list by first-flight departure time and passes it on to the
 * given collector.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowedFlightsTransform(
    private val followedFlightsFlow: Flow<List<FlightData>>,
    private val model: HomeViewModel

) {
    suspend operator fun invoke(collector: FlowCollector<List<FlightData>>) {
        followedFlightsFlow.collect {
            it.forEach{flightDetails ->
                flightDetails.flights?.forEach{flightObject ->
                    flightObject.destinationImage = model.appUseCaseProvider.getLandScapeImageFromAirportCode(flightObject.destination?.airportCode) }
            }
            // Entries with no flights or no departure time get a null key, which sortedBy places
            // first.
            val sortedData = it.sortedBy { it.flights?.firstOrNull()?.origin?.departureLocalTime }
            collector.emit(sortedData)
        }
    }

}
