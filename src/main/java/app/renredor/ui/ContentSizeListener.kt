package app.renredor.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Size callback of the content laid over the cabin pager: keeps its measured height so the pager
 * pages take the same height.
 */
internal class ContentSizeListener(private val height: MutableIntState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        height.intValue = size.height
    }
}
