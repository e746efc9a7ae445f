/*
 * Builds the rows of an airline picker list. An instance is a function on LazyListScope, and
 * invoking it adds one clickable row for each entry in filteredList. Each row shows the airline
 * name, its code in brackets and a 1 dp divider drawn by ClaimYourPointsScreenAirlineDivider. The
 * selection holder, the selected-airline text and the two boolean flags are never read here. They
 * go unchanged to each row's ClaimYourPointsScreenAirlineClick, so every row's click handler gets
 * the same state objects.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCursorColor
import kotlin.jvm.internal.Ref

internal class ClaimYourPointsScreenLazyColumnContent(
    private val filteredList: List<StarAlliance?>,
    private val selectedAirlineDetails: Ref.ObjectRef<StarAlliance>,
    private val selectedAirline: MutableState<String>,
    private val showAirlineSearch: MutableState<Boolean>,
    private val changeDateSelected: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The properties are copied into locals so the item lambda captures these references
        // rather than the enclosing instance. They still point to the same state objects.
        val list = filteredList
        val selectedAirlineDetails = selectedAirlineDetails
        val selectedAirline = selectedAirline
        val showAirlineSearch = showAirlineSearch
        val changeDateSelected = changeDateSelected
        // Emits one item per list element in list order, with no key, so items are identified by
        // position. An empty list adds no rows. A null entry still adds a clickable row with no
        // name and empty code text.
        lazyListScope.items(list) { airline ->
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .clickable(
                        onClick = ClaimYourPointsScreenAirlineClick(
                            airline,
                            selectedAirlineDetails,
                            selectedAirline,
                            showAirlineSearch,
                            changeDateSelected
                        )
                    )
            ) {
                Row(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
                    Column(modifier = Modifier.fillMaxHeight()) {
                        // The name Text is emitted only when both the airline and its airlineName
                        // are non-null. Otherwise this column stays empty.
                        airline?.airlineName?.let {
                            Text(
                                text = it,
                                color = aiCursorColor,
                                style = AITypography.current.bodyMedium
                            )
                        }
                    }
                    // Airline code in brackets, empty when unknown
                    Text(
                        text = airline?.airlineCode?.let { "($it)" } ?: "",
                        modifier = Modifier.padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        color = aiCursorColor,
                        style = AITypography.current.bodyMedium
                    )
                }
                // Padding is applied after the fixed width and height, so the drawable area is
                // inset by 24 dp on each side. For example, on a 360 dp wide list the divider area
                // is 312 dp wide and 1 dp tall.
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .padding(start = 24.dp, end = 24.dp),
                    onDraw = ClaimYourPointsScreenAirlineDivider
                )
            }
        }
    }
}
