package app.mytrip.interactor

import androidx.compose.foundation.pager.PagerState

/**
 * With selectedTabIndex 4, indices 1 and 2 get -0.01f, while indices 0 and 3 land exactly.
 */
suspend fun scrollToSelectedBound(

    pagerState: PagerState,

    selectedBoundIndex: Int,

    selectedTabIndex: Int

) {

    // Pages other than the first and the last are scrolled to with a small negative offset
    val offset: Float =

        if (selectedBoundIndex > 0 && selectedBoundIndex < selectedTabIndex - 1) {

            -0.01f

        } else {

            0f

        }


    pagerState.animateScrollToPage(
        page = selectedBoundIndex,
        pageOffsetFraction = offset
    )

}
