/*
 * Renders a two-tab pill switch that chooses between one-way and round trip, and reports the
 * chosen position through onTabSelected. The labels are read from string resources into an
 * insertion-ordered map, and the key order sets each tab's position; the map's integer values are
 * never read. Selection is held in a remembered int state seeded from the selectedIndex argument.
 * Each click writes that state before calling the callback, so the highlighted tab and the
 * reported index agree.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aiCustomTypography
import com.solvotia.airindia.ui.ui.theme.aiG100
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun OneWayRoundTripSelectionSwitch(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    @StringRes val oneWayRes = R.string.one_way
    @StringRes val roundRes = R.string.round
    // Tab position is the label's position in this map's iteration order
    val tabValues = linkedMapOf(
        stringResource(oneWayRes) to 0,
        stringResource(roundRes) to 0
    )
    // remember has no key, so the argument only seeds the state on first composition, and later
    // changes from the caller do not move the selection. This local also shadows the parameter.
    var selectedIndex by remember { mutableIntStateOf(selectedIndex) }

    // The empty indicator and divider lambdas remove the default underline and separator, so the
    // tab's background colour is the only selection cue.
    TabRow(
        selectedTabIndex = selectedIndex,
        indicator = { },  // <-- this removes the indicator
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .padding(2.dp),
        containerColor = aiG100,
        divider = { }
    ) {
        // If both resources resolved to the same text, the map would hold one entry and only one
        // tab would be drawn.
        tabValues.entries.forEach { (text, _) ->
            val index = tabValues.entries.indexOfFirst { it.key == text }
            val selected = selectedIndex == index
            // Clicking the round label gives index 1: the state becomes 1, onTabSelected(1) runs,
            // and recomposition paints that tab white with subTitleMN in aiSelected.
            Tab(
                selected = selected,
                onClick = {
                    selectedIndex = tabValues.entries.indexOfFirst { it.key == text }
                    onTabSelected(selectedIndex)
                },
                modifier = Modifier
                    .padding(2.dp)
                    .background(
                        color = if (selected) aiWhite else aiG100,
                        shape = RoundedCornerShape(8.dp)
                    ),
                selectedContentColor = aiTransparent
            ) {
                val rowModifier = Modifier.padding(vertical = 16.dp)

                val titleStyle = if (selected)
                    aiCustomTypography.subTitleMN
                else
                    aiCustomTypography.nunitoSansTs

                val titleColor = if (selected)
                    aiSelected
                else
                    aiTextBody
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = text,
                        color = titleColor,
                        style = titleStyle
                    )
                }

            }
        }
    }
}
