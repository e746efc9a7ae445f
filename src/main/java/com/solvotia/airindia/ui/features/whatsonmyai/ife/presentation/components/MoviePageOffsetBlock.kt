package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.AIUtils
import kotlin.math.abs

// graphicsLayer block of the custom modifier in MoviesPageView: shifts a page
// sideways according to its offset from the pager's current page.
internal class MoviePageOffsetBlock(
    private val pagerState: PagerState,
    private val page: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Positive for pages before the current one. For example, current 3 and page 1 give 2
        // before calculateOffsetForPage.
        val offset = calculateOffsetForPage(pagerState.currentPage.toFloat() - page)
        // Runs on each layer pass, so the shift follows pager scrolling.
        scope.translationX = AIUtils.lerp(
            0f,
            with(scope) { 100.dp.toPx() } * offset,
            abs(offset),
        )
    }
}
