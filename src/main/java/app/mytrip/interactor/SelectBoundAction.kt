/*
 * Reports the bound shown on the pager's current page, with its trip, to the selection callback.
 */
package app.mytrip.interactor

import androidx.compose.foundation.pager.PagerState
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

/**
 * Action for bound selection
 */
class SelectBoundAction(
    private val tripData: MyTripDetailData,
    private val boundsListState: PagerState,
    private val onBoundSelected: (MyTripDetailData, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Because of getOrNull, a null list or a page past its end gives no id, so no callback
        // fires.
        val currentBoundId = tripData.tripsData.boundsList?.getOrNull(boundsListState.currentPage)?.boundId
        currentBoundId?.let {
            onBoundSelected(tripData, it)
        }
    }
}
