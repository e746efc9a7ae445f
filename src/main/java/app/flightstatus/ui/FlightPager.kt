/*
 * Renders a strip of pill-shaped chips above a horizontal pager, both built by position from the
 * same pagerData list. The caller's PagerState is the only shared state. A chip tap animates it to
 * that chip's index, and each chip's highlight is read back from its current page, so tapping and
 * swiping keep the strip and the pager in step. Pages read pagerData by index, so the state's page
 * count must not exceed the list size.
 */
package app.flightstatus.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightPagerData
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkRed
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiRed600
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlinx.coroutines.launch

/**
 * Wraps the Material 3 chip. The inner call resolves to the library version because it passes
 * label, shape and colors, which this function does not accept. Selection changes only the border,
 * text color and text style, while the container stays grey.
 */
@Composable
fun FilterChip(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    title: String,
    onClick: () -> Unit,
    selected: Boolean = false,
) {
    val border = if (selected) BorderStroke(1.dp, aiRed600) else null
    val chipColors = FilterChipDefaults.filterChipColors(
        containerColor = aiGreyG100,
        labelColor = aiWhite
    )
    // An integer argument is a percentage of the chip size, so the corners round fully into pill
    // ends.
    val shape = RoundedCornerShape(100)

    FilterChip(
        modifier = modifier,
        selected = selected,
        onClick = { onClick() },
        shape = shape,
        colors = chipColors,
        border = border,
        label = {
            Text(
                text = title,
                color = if (selected) aiDarkRed else aiTextBody,
                modifier = Modifier.padding(paddingValues),
                style = if (selected) aITypography.current.subTitleMN
                else aITypography.current.bodyMedium
            )
        },
    )
}

/**
 * Turning selected off stops only swipe gestures. Chip taps still change page because
 * animateScrollToPage is a programmatic scroll.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FlightPager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    selected: Boolean = true,
    pagerData: List<FlightPagerData>,
) {
    // animateScrollToPage suspends, so chip clicks launch it in this scope, which is tied to the
    // composition.
    val scope = rememberCoroutineScope()
    // With three or more chips, each label gets 2dp of horizontal padding so more chips fit. With
    // one or two, it gets 34dp, which widens them.
    val paddingValues = if (pagerData.size > 2) PaddingValues(2.dp, 12.dp, 2.dp, 12.dp)
    else PaddingValues(34.dp, 12.dp, 34.dp, 12.dp)

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(horizontal = 24.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            items(
                count = pagerData.size,
                key = null,
                contentType = { index -> pagerData[index] },
            ) { index ->
                FilterChip(
                    selected = pagerState.currentPage == index,
                    paddingValues = paddingValues,
                    title = pagerData[index].title,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
                )
            }
        }

        HorizontalPager(
            state = pagerState,
            userScrollEnabled = selected,
            reverseLayout = false
        ) { index ->
            pagerData[index].content()
        }
    }
}
