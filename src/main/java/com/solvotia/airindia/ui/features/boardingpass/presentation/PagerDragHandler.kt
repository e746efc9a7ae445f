package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.foundation.pager.PagerState as I_2
import kotlinx.coroutines.CoroutineScope as K_2
import kotlinx.coroutines.BuildersKt as g_2
import androidx.compose.ui.geometry.Offset as d_2
import kotlin.math.abs
import androidx.compose.ui.input.pointer.PointerInputChange as y_2
import androidx.compose.runtime.State as q0_2

/**
 * Handles horizontal drag for the boarding pass pager.
 * Only drags that move more horizontally than vertically are handled and consumed.
 */
internal class PagerDragHandler(
    private val coroutineScope: K_2,
    private val pagerState: I_2,
    private val isNeedExpansion: q0_2<Boolean>
) : Function2<y_2, d_2, Unit> {
    override fun invoke(change: y_2, dragAmount: d_2) = onPagerDrag(change, dragAmount.a)

    private fun onPagerDrag(change: y_2, dragAmount: Long) {
        // Equal or mostly vertical movement is left unconsumed.
        if (abs(d_2.d(dragAmount)) > abs(d_2.e(dragAmount))) {
            // Every qualifying drag event launches its own scroll, and the handler does not wait
            // for it. Paging stays locked while the QR is enlarged, as in the pager itself.
            if (!isNeedExpansion.value) g_2.b(coroutineScope, null, null, {
                pagerDragScroll(pagerState, dragAmount)
            }, 3)
            change.a()
        }
    }
}
