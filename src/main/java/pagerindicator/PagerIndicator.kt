package pagerindicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import indicators.DotsIndicator

/** Pager dots of [dotSize] dp: [pageCount] dots, [currentPage] in [selectedColor]. */
@Composable
fun PagerIndicator(
    modifier: Modifier,
    pageCount: Int,
    currentPage: Int,
    selectedColor: Color,
    unselectedColor: Color,
    dotSize: Int,
) = DotsIndicator(modifier, pageCount, currentPage, selectedColor, unselectedColor, dotSize.dp)
