/*
 * Draws one cropped image inside a scrolling lazy list and treats it as selected while its center
 * is near the viewport center. A derived state reads the list's layout info. While it is true, the
 * card reports its own index through onSelectedItemChange and draws a larger frame with a white
 * border. Tapping the card animates the list toward the item before it.
 */
package app.ui.flight

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlinx.coroutines.launch

@Composable
fun CustomizeImageItemCard(
    state: LazyListState,
    index: Int,
    item: CustomTripDataNew,
    targetOffset: Float,
    onSelectedItemChange: (Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // True while the item's center lies within half its size of the viewport center
    val isItemAboutToBeVisible by remember {
        derivedStateOf {
            // Items that are not currently laid out are missing from visibleItemsInfo, so the let
            // is skipped and the result is false.
            val itemInfo = state.layoutInfo.visibleItemsInfo.find { it.index == index }
            itemInfo?.let { info ->
                val itemStart = info.offset
                val itemCenter = itemStart + (info.size / 2)
                val viewportCenter = state.layoutInfo.viewportEndOffset / 2
                // For example, an item at offset 250 with size 100 has its center at 300. With
                // viewportEndOffset 600 the viewport center is also 300, so the distance is 0,
                // which lies in -50..50, and the item counts as selected.
                val distanceToCenter = itemCenter - viewportCenter
                distanceToCenter in -(info.size / 2)..(info.size / 2)
            } ?: false
        }
    }

    // This runs during composition, so the callback fires on every recomposition while the card is
    // centered, not just once per change.
    if (isItemAboutToBeVisible) {
        onSelectedItemChange(index)
    }

    // A non-null local path takes priority over the remote URL.
    AsyncImage(
        model = item.imageLocalPath ?: item.imageUrl,
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .then(
                when {
                    // With targetOffset 60, the selected card is 67 by 72 dp, while the others are
                    // 60 by 60 dp and shifted down 6 dp.
                    isItemAboutToBeVisible -> Modifier
                        .size(width = (7 + targetOffset).dp, height = 72.dp)
                        .border(4.dp, aiWhite, RoundedCornerShape(8.dp))

                    else -> Modifier
                        .padding(top = 6.dp)
                        .size(width = targetOffset.dp, height = 60.dp)

                }
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Scrolls to the previous index, clamped at 0 for the first item, with a scroll
                // offset of minus targetOffset pixels.
                coroutineScope.launch {
                    state.animateScrollToItem(
                        index = (index - 1).coerceAtLeast(0),
                        scrollOffset = -targetOffset.toInt()
                    )
                }
            },
        contentScale = ContentScale.Crop
    )
}
