/*
 * Adds one clickable row per entry of uiState.renreDorDetailsList to a lazy list. The row whose
 * index equals selectedJourneyStopOverIndex is highlighted. Because the class implements
 * Function1<LazyListScope, Unit>, an instance can be passed wherever lazy-list content lambdas are
 * expected. A click builds a DetailsClickAction from the optional state callback, the current
 * state, the row index, the details callback and the item.
 */
package app.dining2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiRose
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Rows reflect only the uiState given at construction, so a new state needs a new instance to show
 * a different selection or list.
 */
class RenreDorList(
    private val uiState: RenreDorUIState,
    private val onStateChange: ((RenreDorUIState) -> Unit)?,
    private val onDetailsClick: (RenreDorDetails) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // A null list is treated as empty, which emits zero items.
        val renreDorDetailsList = uiState.renreDorDetailsList ?: emptyList()
        // With key = null, items are identified by position only. contentType receives a
        // ListItemGetter built over the same list.
        scope.items(
            count = renreDorDetailsList.size, key = null, contentType = ListItemGetter(renreDorDetailsList)
        ) { index ->
            val item = renreDorDetailsList[index]


            // For example, with selectedJourneyStopOverIndex 1, the second row turns rose and all
            // others stay white. A value outside 0 to size - 1 highlights no row.
            val isSelected = uiState.selectedJourneyStopOverIndex == index
            // Modifier order matters here. The outer 20dp padding comes before clip, background
            // and clickable, so the fill and touch area exclude that margin. The inner 6dp/14dp
            // padding comes after them, so it lies inside the coloured, clickable area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        color = when (isSelected) {
                            true -> aiRose
                            else -> aiWhite
                        }
                    )
                    .clickable(
                        onClick = DetailsClickAction(
                            onStateChange, uiState, index, onDetailsClick, item
                        )
                    )
                    .padding(horizontal = 6.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // departureCode is passed as airportCodeLabel and arrivalCode as mealsLabel. A
                // null flightListDetails passes null for both.
                showSubtitledLabels(
                    textStyleForLabels = aITypography.current.subtitle_m,
                    textColorForLabels = aiGreyG900,
                    airportCodeLabel = item.flightListDetails?.departureCode,
                    mealsLabel = item.flightListDetails?.arrivalCode
                )
            }
        }
    }
}
