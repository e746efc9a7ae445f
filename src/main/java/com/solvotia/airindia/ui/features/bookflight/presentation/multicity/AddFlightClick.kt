/*
 * Handles a tap on the add-flight control. When it is enabled, it adds a new leg to the shared map
 * of multi-city legs. Otherwise it asks the screen to show a dialogue by setting a title and
 * description pair.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.multicity

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlin.Pair
import kotlin.Triple

class AddFlightClick(
    val addFlightButtonEnabled: Boolean,
    val multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>,
    val multiFlightStartKey: Int,
    val dialogueTitle: String,
    val dialogueDescription: String,
    val showDialogue: MutableState<Pair<String?, String?>>
) : () -> Unit {
    override fun invoke() {
        if (addFlightButtonEnabled) {
            // The new key is one past the last key in the map's iteration order, or one past
            // multiFlightStartKey when the map is empty; keys 0 and 1 give new key 2.
            val nextKey = multiFlightDetails.keys.lastOrNull() ?: multiFlightStartKey
            multiFlightDetails[nextKey + 1] = getNextTrip(nextKey, multiFlightDetails)
        } else {
            showDialogue.value = Pair(
                dialogueTitle,
                dialogueDescription
            )
        }
    }
}
