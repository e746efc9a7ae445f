package carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.ui.flight.PageIndicator
import kotlinx.coroutines.delay

/**
 * A horizontal pager of cards: the neighbours peek in by peekFraction of the width on each side,
 * each card keeps aspectRatio over placeholderImage, and isScrolling follows the pager's scroll.
 * With autoScroll the pager moves on every 3 seconds, from the last card back to the first when
 * isLooping. showIndicator adds one dot per card.
 */
@Composable
fun <T> Carousel(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    items: List<T>,
    isScrolling: MutableState<Boolean>,
    onItemClick: (T) -> Unit,
    autoScroll: Boolean,
    showIndicator: Boolean,
    peekFraction: Float,
    aspectRatio: Float,
    placeholderImage: Int,
    isLooping: Boolean,
    itemSpacing: Dp,
    content: @Composable (T) -> Unit,
) {
    isScrolling.value = pagerState.isScrollInProgress
    if (autoScroll && items.size > 1) {
        LaunchedEffect(pagerState, items.size) {
            while (true) {
                delay(3000)
                val next = pagerState.currentPage + 1
                if (next < items.size) pagerState.animateScrollToPage(next)
                else if (isLooping) pagerState.animateScrollToPage(0)
            }
        }
    }
    val peek = (LocalConfiguration.current.screenWidthDp * peekFraction).dp
    Column(modifier = modifier) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = peek),
            pageSpacing = itemSpacing,
        ) { page ->
            val item = items[page]
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .clickable { onItemClick(item) },
            ) {
                Image(
                    painter = painterResource(placeholderImage),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
                content(item)
            }
        }
        if (showIndicator) {
            Row(modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp)) {
                items.indices.forEach { index ->
                    PageIndicator(
                        total = items.size.toString(),
                        current = (index + 1).toString(),
                        activeColor = AppColors.pagerDotActive,
                        inactiveColor = AppColors.pagerDotInactive,
                        selected = pagerState.currentPage == index,
                        size = 8,
                        spacing = 8.dp,
                    )
                }
            }
        }
    }
}
