/*
 * Draws one MultiCityComponent for each leg in the shared map and wires that leg's clicks back
 * into shared state. A travel date click records the leg's key and opens the calendar. An airport
 * click records which leg's from or to airport is being chosen. A delete click removes the leg
 * only while more than two remain.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.multicity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.components.MultiCityComponent
import kotlin.Triple

class MultiCityScreenContent(
    val multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>,
    val selectedItemIndex: MutableIntState,
    val showCalendar: MutableState<Boolean>,
    val fromAirportIndex: MutableIntState,
    val toAirportIndex: MutableIntState,
    val saveFlightBookingDetails: (Map<Int, Triple<AirportDetails?, AirportDetails?, Long?>>, passengers: Triple<Int, Int, Int>, ClassType?) -> Unit,
    val passengers: MutableState<Triple<Int, Int, Int>>,
    val selectedClass: MutableState<ClassType?>,
) {
    @Composable
    operator fun invoke() {
        // flightCount is the leg's position and flightKey is its map key, so they can differ:
        // after key 2 is deleted, keys 1 and 3 show as flights 1 and 2. A delete click still saves
        // the map, passengers and class when no leg was removed.
        multiFlightDetails.entries.forEachIndexed { index, entry ->
            MultiCityComponent(
                flightCount = index + 1,
                flightKey = entry.key,
                fromAirportDetails = multiFlightDetails[entry.key]?.first,
                toAirportDetails = multiFlightDetails[entry.key]?.second,
                dateMillis = multiFlightDetails[entry.key]?.third,
                travelDateClick = {
                    selectedItemIndex.intValue = entry.key
                    showCalendar.value = true
                },
                fromAirportClick = {
                    fromAirportIndex.intValue = entry.key
                },
                toAirportClick = {
                    toAirportIndex.intValue = entry.key
                },
                deleteFlightClick = {
                    if (multiFlightDetails.size > 2)
                        multiFlightDetails.remove(it)
                    saveFlightBookingDetails(multiFlightDetails, passengers.value, selectedClass.value)
                }
            )
        }
    }
}
