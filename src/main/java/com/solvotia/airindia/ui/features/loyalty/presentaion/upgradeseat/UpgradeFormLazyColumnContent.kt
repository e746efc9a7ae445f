/*
 * Draws the filtered alliance airlines as rows in a lazy list. Each row shows the airline name,
 * then its code in parentheses, then a thin divider line. The class is itself a function on
 * LazyListScope, so an instance can be passed straight in as a LazyColumn's content block. The
 * class never reads or writes the MutableState holders it keeps. It hands them, together with the
 * tapped airline, the landing UI state and the update callback, to an UpgradeAllianceClickAction
 * that it builds for each row.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCursorColor

/**
 * The list is captured when the object is built, so showing a new filtered list needs a new
 * instance; the state holders are shared references, so anything written to them by the click
 * action is seen by every other holder of the same objects.
 */
internal class UpgradeFormLazyColumnContent(
    private val filteredList: List<StarAlliance>,
    private val uiLoyaltyState: LoyaltyLandingUiState,
    private val updateSauaInfo: (SauaSeatTabOne) -> Unit,
    private val selectedAirlineDelegate: MutableState<String>,
    private val showAirlineDelegate: MutableState<Boolean>,
    private val fromAirportSelectedDelegate: MutableState<String>,
    private val toAirportSelectedDelegate: MutableState<String>,
    private val fromAirportAiDelegate: MutableState<AirportDetails?>,
    private val toAirportAiDelegate: MutableState<AirportDetails?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The number of items is the list size, so an empty list produces no rows at all; with
            // a null key, items are keyed by position, so reordering the list re-binds rows by
            // index rather than by airline.
            items(
                count = filteredList.size,
                key = null,
                contentType = UpgradeFormItemContentType(UpgradeFormItemKey, filteredList),
            ) { index ->
                val airline = filteredList[index]
                // If the name is null, the name Text below is skipped and the row shows only the
                // code.
                val airlineTag = airline?.airlineName
                // The whole white column, including the divider, is the click target, not just the
                // text row.
                Column(
                    modifier = Modifier
                        .background(
                            Color.White,
                            RectangleShape,
                        )
                        .fillMaxWidth()
                        .clickable(
                            onClick = UpgradeAllianceClickAction(
                                airline,
                                uiLoyaltyState,
                                updateSauaInfo,
                                selectedAirlineDelegate,
                                showAirlineDelegate,
                                fromAirportSelectedDelegate,
                                toAirportSelectedDelegate,
                                fromAirportAiDelegate,
                                toAirportAiDelegate
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            if (airlineTag != null) {
                                Text(
                                    text = airlineTag,
                                    color = aiCursorColor,
                                    style = AITypography.current.bodyMedium
                                )
                            }
                        }
                        // A code such as XY becomes "(XY)"; a null code gives an empty string, so
                        // the Text still takes its padding space but shows nothing.
                        val airlineCode = airline?.airlineCode
                            ?.let { "(" + it + ")" } ?: ""
                        Text(
                            text = airlineCode,
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            color = aiCursorColor,
                            style = AITypography.current.bodyMedium
                        )
                    }
                    // Because padding follows height, the 1dp drawing area is inset 24dp on each
                    // side, and size.width below is the width left after that inset.
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .padding(horizontal = 24.dp)
                    ) {
                        // The line runs along y = 0 from the left to the right edge of the inset
                        // area; strokeWidth is in pixels, not dp.
                        val startPoint = Offset(0f, 0f)
                        val endPoint = Offset(size.width, 0f)
                        drawLine(
                            color = Color.Black,
                            start = startPoint,
                            end = endPoint,
                            strokeWidth = 4f
                        )
                    }
                }
            }
        }
    }

}
