/*
 * Fills a LazyListScope from state.tripItemsList in list order. Each trip gets a PnrTripHeader
 * item when it is multi-bound, then one FlightLegsItemContent row per leg. While building, it also
 * writes to multiBoundState whether every trip is multi-bound. A null or empty list adds nothing
 * and leaves multiBoundState unchanged.
 */
package app.renredor.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import app.gartetia.AppNavigationTarget
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState

// LazyColumn content: a header for each multi-bound trip item, followed by its legs
internal class TripItemsLazyListBuilder(
    private val state: RenreDorUIState,
    private val multiBoundState: MutableState<Boolean>,
    private val setDiningState: (RenreDorUIState) -> Unit,
    private val navigation: (AppNavigationTarget, Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val tripItemsList = state.tripItemsList
        if (tripItemsList != null) {
            for (tripItems in tripItemsList) {
                // True only if every entry is non-null and multi-bound; for example, [multi,
                // single] or [multi, null] gives false.
                multiBoundState.value = state.tripItemsList?.all { it != null && it.isMultiBound } == true
                if (tripItems != null && tripItems.isMultiBound) {
                    lazyListScope.item { PnrTripHeader(tripItems) }
                }
                // A null trip or null legs adds no rows, and a null trip also gets no header.
                val pnrTripItemsList = tripItems?.legs ?: emptyList()
                lazyListScope.itemsIndexed(pnrTripItemsList) { index, pnrTripItems ->
                    FlightLegsItemContent(
                        legs = pnrTripItemsList,
                        index = index,
                        setActions = setDiningState,
                        uiState = state,
                        navigation = navigation
                    )
                }
            }
        }
    }
}
