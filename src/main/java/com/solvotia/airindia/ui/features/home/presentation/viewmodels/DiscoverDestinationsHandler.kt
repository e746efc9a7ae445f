/*
 * Turns a discover-destinations response into home-page cards and merges them into the view
 * model's UI state. Only successful responses change anything; other statuses leave the state as
 * it was. Items are filtered and ordered by their home-page index, then wrapped as destination
 * cards. These replace the earlier destination cards, while cards of other types stay in the list.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationCardType
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData
import kotlinx.coroutines.flow.update

class DiscoverDestinationsHandler(private val model: HomeViewModel) {
    suspend operator fun invoke(response: Resource<out List<DiscoverDestinationItem?>>) {
            if (response.status == Status.SUCCESS) {
                // The sort is numeric, not textual, so indices "10" and "2" come out as 2 then 10.
                val discoverDestinationsData = response.data?.filter {
                    // A null, "0" or "-1" index keeps the item off the page. Any other index must
                    // parse as an integer, or the sort throws.
                    it?.homePageIndex != null && it.homePageIndex != "0" && it.homePageIndex != "-1"
                }?.sortedBy { it?.homePageIndex?.toInt() }
                    ?.map { item ->
                        DiscoverDestinationsData(
                            cardType = DiscoverDestinationCardType.DiscoverDestination,
                            discoverDestinationApiData = item
                        )
                    }
                discoverDestinationsData?.also {
                    val newItems = SnapshotStateList<DiscoverDestinationsData>()
                    newItems.addAll(it)
                    // With no list in the state yet, a new one is created. After the old
                    // destination cards are removed, the new cards are appended after any
                    // remaining cards.
                    model._uiState.update { uiState ->
                        val list = uiState
                            .discoverDestinationsData ?: SnapshotStateList()
                        // Replace any previously added destination cards with the new ones
                        list.removeAll { data ->
                            data.cardType == DiscoverDestinationCardType.DiscoverDestination
                        }
                        list.addAll(newItems)

                        uiState.copy(
                            discoverDestinationsData = list
                        )
                    }


                }


            }
        }
}
