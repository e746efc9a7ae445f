/*
 * Shows past trips as a vertical lazy list with one row per entry, followed by one extra trailing
 * item. Row content and content type come from objects built from the list and callbacks, so the
 * lambdas given to items carry everything a row needs. The context is read here from the
 * composition and handed to the row factory through its constructor.
 */
package app.mytrip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

@Composable
internal fun PastTripsList(
    pastTripData: List<MyTripCardData>,
    onPastTripViewTripClick: (TripsData) -> Unit,
    pastTripsListExternalNavigation: (Any?) -> Unit,
    onTripThemeSelected: (MyTripCardData, CustomTripDataNew) -> Unit,
    pastTripsScrollState: LazyListState,
    customTripDataList: List<CustomTripDataNew>,
    uiState: MyTripState,
    onEditClick: () -> Unit,
) {
    val context = LocalContext.current
    // An empty list emits no layout at all, not even the trailing item.
    if (pastTripData.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = pastTripsScrollState,
            contentPadding = PaddingValues(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With key null, Compose keys rows by position, so scroll position and row state
            // follow indices rather than trips when the list changes.
            items(
                count = pastTripData.size,
                key = null,
                contentType = ListItemSelector(
                    keyProvider = PastTripsNullMapper.NullInstance,
                    items = pastTripData
                ),
                itemContent = MyTripCardItem(
                    pastTripData = pastTripData,
                    customTripDataList = customTripDataList,
                    uiState = uiState,
                    onEditClick = onEditClick,
                    onTripThemeSelected = onTripThemeSelected,
                    context = context,
                    onPastTripViewTripClick = onPastTripViewTripClick,
                    pastTripsListExternalNavigation = pastTripsListExternalNavigation
                )
            )
            // Added after all trip rows, so it is always the last entry while the list is
            // non-empty.
            item(content = SpacerItem100Holder.spacerItem100Lambda)
        }
    }
}
