/*
 * Maps a chosen tab title to its index, reports the index and sets the matching search mode; as a
 * () -> Unit, an instance can serve as a click lambda.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchByTab

class SearchTabSelectAction(
    private val tabTitles: List<String>,
    private val selectedTab: String,
    private val onTabSelected: (Int) -> Unit,
    private val tabState: MutableState<SearchByTab>
) : () -> Unit {
    override fun invoke() {

        val index = tabTitles.indexOf(selectedTab)
        onTabSelected(index)


        // Indexes outside 0..2 leave tabState unchanged.
        when (index) {
            0 -> tabState.value = SearchByTab.FLIGHT_NO
            1 -> tabState.value = SearchByTab.PNR
            2 -> tabState.value = SearchByTab.ROUTE
        }

    }

}
