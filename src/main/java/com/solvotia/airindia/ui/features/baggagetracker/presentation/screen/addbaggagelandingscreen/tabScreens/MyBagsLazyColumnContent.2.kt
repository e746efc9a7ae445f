package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsState
import kotlin.jvm.internal.Lambda

/**
 * Purpose - A lambda class to show the content in LazyColumn
 *
 * @param uiState the current [BaggageTrackerMyBagsState]
 * @param onBaggageItemClick on click of a baggage item
 * @param showDeleteConfirmDialogWithData The data to be used to show the delete confirmation dialog
 *
 **/
internal class MyBagsLazyColumnContent(
    private val uiState: BaggageTrackerMyBagsState,
    private val onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    private val showDeleteConfirmDialogWithData: MutableState<BaggageTrackerMyBagsCardDeleteRequest>,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    /**
     * Adds one header item and then one item per recent bag, so the filter label still shows when
     * the list is empty.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            MyBagsFilterLabel()
        }

        // The list comes from the state given at construction, so a new state needs a new instance
        // of this class.
        val myBaggageRecentList = uiState.myBaggageRecentList
        lazyColumn.items(myBaggageRecentList) { baggageItem ->
            MyBagsCard(
                baggageItem,
                onDelete = { baggageItemResult ->
                    showDeleteConfirmDialogWithData.value =
                        BaggageTrackerMyBagsCardDeleteRequest(data = baggageItemResult)
                },
                onClick = {
                    onBaggageItemClick(baggageItem)
                }
            )
        }
    }
}
