/*
 * Renders a segmented switch for the flight timetable, with one rounded tab for each entry of
 * tabValues inside a fixed-width TabRow. Selection is kept in local state that starts from
 * selectedIndex. The chosen tab gets a different background, text colour and typography. The
 * choice goes to onTabSelected as the entry's position in the map's iteration order.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiSelected
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiUnSelected
import com.solvotia.airindia.ui.ui.theme.AiWhite
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun SwitchButtonFlightTimetable(
    selectedIndex: Int,
    tabValues: HashMap<Int, String>,
    onTabSelected: (Int) -> Unit
) {
    // Because remember has no key, selectedIndex only seeds this value on first composition; after
    // that, only tab clicks change it.
    var selectedTabIndex by remember { mutableIntStateOf(selectedIndex) }
    val context = LocalContext.current
     // One entry gets a 120dp row and two or more get 240dp; each Tab's modifier also gets this
     // width.
     val rowWidth = if(tabValues.size < 2){
         120f
    }else{
        240f
    }
    // A lone tab sits on white; with two or more tabs, the grey container frames the white
    // selected tab.
    val backGroundColor = if(tabValues.size < 2){
        AiWhite
    }else{
        AiG100
    }
    // The indicator and divider are empty, so only each tab's own background and text style show
    // the selection.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier
            .width(rowWidth.dp)
            .padding(10.dp, 10.dp),
        containerColor = backGroundColor,
        indicator = {},
        divider = {},
    ) {
        tabValues.forEach { entry ->
            // A tab is selected when its position in the map's iteration order matches the selected index
            val isSelected = selectedTabIndex == tabValues.entries.indexOfFirst { it.key == entry.key }
            // A click updates the local index before the callback. For example, clicking the
            // second entry in iteration order passes 1, not that entry's key.
            Tab(
                selected = isSelected,
                onClick = {
                    selectedTabIndex = tabValues.entries.indexOfFirst { it.key == entry.key }
                    onTabSelected(selectedTabIndex)
                },
                modifier = Modifier
                    .width(rowWidth.dp)
                    .padding(2.dp, 3.dp)
                    .background(if (isSelected) AiWhite else AiG100, RoundedCornerShape(8.dp)),
                selectedContentColor = AiTransparent,
                content = {
                    Row(
                        modifier = Modifier.padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val color = if (isSelected) AiSelected else AiUnSelected
                        val custStyle =
                            if (isSelected) AITypography.current.tabSelectedBookFlightSchedule else AITypography.current.tabUnSelectedBookFlightSchedule
                        Text(text = entry.value, color = color, style = custStyle)
                    }
                }
            )
        }

    }
}
