/*
 * Supplies the lazy list's item content. Each index is mapped onto the items list by modulo, so
 * indices past its end wrap around. The selected card's index is wrapped the same way before it is
 * written into pagerState.
 */
package app.ui.flight

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew

internal class ItemsContentLambda(
    private val items: List<CustomTripDataNew>,
    private val lazyState: LazyListState,
    private val itemSpacing: Float,
    private val pagerState: MutableIntState
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An empty items list makes index % 0 throw ArithmeticException.
        CustomizeImageItemCard(
            state = lazyState,
            index = index,
            item = items[index % items.size],
            targetOffset = itemSpacing
        ) {
            pagerState.intValue = it % items.size
        }
    }
}
