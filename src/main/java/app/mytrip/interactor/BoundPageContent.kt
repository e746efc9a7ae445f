/*
 * Draws one page of the bound pager as a BoundCard for the bound at that index. The status text is
 * the fixed flown string for flown bounds, otherwise the bound's status string resource. It is
 * shown empty when hideStatus is set or no status exists. The card's addToSelectedBound action is
 * a LaunchPagerScrollAction, which animates the shared pagerState to this page inside scope.
 */
package app.mytrip.interactor

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.flight.BoundCard
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import kotlinx.coroutines.CoroutineScope

class BoundPageContent(

    private val tripDetail: MyTripDetailData,

    private val pagerState: PagerState,

    private val hideStatus: Boolean,

    private val scope: CoroutineScope,

    private val tabIndex: Int

) {

    @Composable
    fun invoke(

        pagerScope: PagerScope,

        page: Int

    ) {

        val bound =
            tripDetail.boundsSelectionData
                .getOrNull(page)

        val status =
            if (bound?.isFlown == true)
                stringResource(
                    R.string.status_check_in_browser_flight_status_flown
                )
            else
                bound?.boundStatus?.let {
                    stringResource(it)
                }

        // The card counts as selected only while this page is the pager's current page. tabIndex
        // reaches scrollToSelectedBound as selectedTabIndex, where it decides whether a small
        // scroll offset is used.
        BoundCard(

            isSelected = page == pagerState.currentPage,

            data = tripDetail.boundsSelectionData[page],

            status =
                if (hideStatus) "" else status.orEmpty(),

            pagerState = pagerState.currentPage,

            addToSelectedBound =
                LaunchPagerScrollAction(
                    page,
                    tabIndex,
                    pagerState,
                    scope
                )

        )

    }

}
