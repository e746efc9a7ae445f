/*
 * Renders a single baggage card for a lazy list, followed by a spacer. The card's delete callback
 * stores its request in the shared dialog state. The confirm callback takes the request from that
 * state, and both the confirm and dismiss callbacks reset it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import androidx.compose.foundation.lazy.LazyItemScope

class BaggageItemWithDeleteContent(
    private val items: List<Any?>,
    private val onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    private val showDeleteConfirmDialogWithData: MutableState<BaggageTrackerMyBagsCardDeleteRequest?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws unless the item at this index is a non-null BaggageTrackerUIData.
        val data = items.get(index) as BaggageTrackerUIData
        MyBaggageItem(
            data,
            onBaggageItemClick,
            // The delete callback is created once and kept across recompositions.
            remember { ShowDeleteDialogForItemLambda(showDeleteConfirmDialogWithData) }
        )
        // An empty spacer with 8 dp horizontal and 4 dp vertical padding takes up 16 by 8 dp.
        Spacer(modifier = Modifier.padding(8.dp, 4.dp))
    }
}
