/*
 * Draws one pager page as a BoundCard and skips the page entirely when no bound exists at that
 * index. The status text is the flown string for flown bounds, otherwise the bound's status
 * resource. It is empty when hideStatus is set or no status exists. Selection and the card's
 * scroll action both use the shared pagerState.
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

class PagerPageContent(
    private val tripDetail: MyTripDetailData,
    private val pagerState: PagerState,
    private val hideStatus: Boolean,
    private val scope: CoroutineScope,
    private val tabIndex: Int
) {
    @Composable
    fun invoke(pagerScope: PagerScope, page: Int) {
        val currentBound = tripDetail.boundsSelectionData.getOrNull(page)

        val statusText = if (currentBound?.isFlown == true) {
            stringResource(R.string.status_check_in_browser_flight_status_flown)
        } else {
            tripDetail.boundsSelectionData.getOrNull(page)?.boundStatus?.let {
                stringResource(it)
            }
        }

        // Runs on every composition of every page and passes the pager's current page, not this
        // page's index.
        tripDetail.setInitialSelectedBound(pagerState.currentPage)

        // Here pagerState receives this page's index, and the scroll action also receives the
        // total bound count.
        tripDetail.boundsSelectionData.getOrNull(page)?.let { boundData ->
            BoundCard(
                isSelected = page == pagerState.currentPage,
                data = boundData,
                status = if (hideStatus) "" else statusText.orEmpty(),
                pagerState = page,
                addToSelectedBound = ScrollToBoundAction(
                    boundIndex = page,
                    boundCount = tripDetail.boundsSelectionData.size,
                    boundsListState = pagerState,
                    scope = scope
                )
            )
        }
    }
}
