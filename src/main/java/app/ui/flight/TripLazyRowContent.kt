/*
 * Fills a LazyRow with an endless carousel: Int.MAX_VALUE virtual items each map to trips[index %
 * size], and picking a trip jumps the list to a copy of it near the middle.
 */
package app.ui.flight

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TripLazyRowContent(
    private val trips: List<CustomTripDataNew>,
    private val lazyListState: LazyListState,
    private val itemSpacing: Float,
    private val rowArrangement: MutableIntState,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(LazyRow: LazyListScope) {

        // trips must not be empty, because the modulo that maps a virtual index to a real one
        // divides by its size. Virtual indices are unique, so they serve as keys.
        LazyRow.items(
            count = Int.MAX_VALUE,
            key = { it },
        ) { virtualIndex ->

            val realIndex = virtualIndex % trips.size
            val trip = trips[realIndex]
            TripItemView(
                trip = trip,
                trips = trips,
                onTripSelected = { selectedTrip ->
                    val index = trips.indexOf(selectedTrip)

                    if (index != -1) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // Rounds the middle item down to a multiple of the size, so page %
                            // size equals index; with 4 trips, 1073741823 becomes 1073741820, and
                            // index 2 gives 1073741822.
                            val page = (Int.MAX_VALUE / 2) - (Int.MAX_VALUE / 2) % trips.size + index
                            lazyListState.scrollToItem(page)
                        }
                    }
                },
                index = realIndex,
                rowArrangement = rowArrangement,
                itemSpacing = itemSpacing,
                pagerState = lazyListState
            )
        }
    }
}
