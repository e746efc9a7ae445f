/*
 * Airport-picker callback: an AirportDetails first argument fills whichever route end is pending,
 * a Boolean second argument goes to onToggle, and only a true third argument fires onComplete.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import kotlin.jvm.internal.Lambda

class AirportSelectionHandler(private val onRouteUpdate: (SearchFlightTabData) -> Unit, private val tabData: SearchFlightTabData, private val onToggle: (Boolean) -> Unit, private val onComplete: () -> Unit, private val originPending: MutableState<Boolean>, private val destinationPending: MutableState<Boolean>): Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val result = p1 as? AirportDetails
        if (result != null) {
            if (originPending.value) {
                onRouteUpdate.invoke(tabData.copy(routeTravelData = tabData.routeTravelData.copy(fromAirport = result)))
            }
            // If both flags are set, onRouteUpdate runs twice; each copy is built from the
            // captured tabData, so the second update carries only the toAirport change.
            if (destinationPending.value) {
                onRouteUpdate.invoke(
                    tabData.copy(
                        routeTravelData = tabData.routeTravelData.copy(
                            toAirport = result,
                        )
                    )
                )
            }
            // Flags are cleared only when an airport arrived, so a null or other-typed first
            // argument leaves the pending side waiting.
            originPending.value = false
            destinationPending.value = false
        }
        if (p2 is Boolean) {
            onToggle.invoke(p2)
        }
        if (p3 == true) {
            onComplete.invoke()
        }
    }
}
