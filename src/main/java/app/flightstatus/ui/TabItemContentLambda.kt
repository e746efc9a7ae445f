/*
 * Renders one lazy-list tab as a FilterChip with the item's title and a flag that is true when the
 * pager's current page equals the index; a click launches TravelTimeLambda in subtitle to animate
 * the pager there.
 */
package app.flightstatus.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightPagerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import w0.t0_2

// Content of one tab: shows the item's title and scrolls the pager to its page when clicked.
class TravelTimeRow(
    private val items: List<FlightPagerData>,
    private val travelProgress: PagerState,
    private val text: t0_2,
    private val subtitle: CoroutineScope,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ): Unit {
        var dirty = changed
        // Bits 0x0e clear means the caller did not say whether scope changed, so it is compared
        // here: 4 for changed, 2 for same.
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Index uses bits 0x70 the same way: 32 changed, 16 same.
        if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 is 2 + 16 + 128, so scope and index are unchanged and the chip can be skipped.
        if (dirty and 0x2db == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = items.get(index).title
            val isRowVisible = travelProgress.currentPage == index
            FilterChip(
                null,
                text,
                label,
                { subtitle.launch(block = TravelTimeLambda(travelProgress, index)) },
                isRowVisible,
                composer,
                0,
                1,
            )
        }
    }
}
