/*
 * Fills a lazy list from the trips in uiState: each multi-bound trip gets a header row, and then
 * every trip contributes one row per leg. It also sets expandedState to whether all trips are
 * multi-bound.
 */
package flightstatus.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState

internal class PnrTripsListBuilder(
    private val uiState: FlightStatusUIState,
    private val expandedState: MutableState<Boolean>,
    private val onTripAction: (FlightStatusRoute, Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null tripItemsList adds no rows and leaves expandedState unchanged.
        uiState.tripItemsList?.forEach { trip ->
            val bool = uiState.tripItemsList?.all { it?.isMultiBound == true }
            // The same value is rewritten on each pass. For example, trip A multi-bound and trip B
            // not gives false.
            expandedState.value = bool ?: false
            if (trip?.isMultiBound == true) {
                lazyListScope.item(
                    contentType = null
                ) {
                    RouteHeaderItem(firstItemInGroup = trip)
                }
            }
            // A null trip or null legs adds no leg rows.
            val list: List<Leg> = trip?.legs ?: emptyList()
            lazyListScope.items(
                contentType = IndexedItemMapper(ItemKeyNullProvider, list),
                count = list.size,
                key = null,
                itemContent = { index ->
                    LegItemContent(
                        legs = list,
                        index = index,
                        onLegClick = onTripAction
                    )
                }
            )
        }
    }
}
