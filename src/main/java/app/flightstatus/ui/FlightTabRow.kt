/*
 * Draws a two-tab switch between arrivals and departures, with each tab showing an icon and a
 * label tinted by selection. The selected position lives in remembered state. Because remember has
 * no key, that state is seeded from selectedTabIndex on first composition only, and later values
 * passed in do not move the selection. A tap writes the new position to the state and then reports
 * it through onTabSelected.
 */
package app.flightstatus.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiG100
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiUnSelected
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * The inner TabRow call resolves to the Material 3 component, because it passes named arguments
 * such as containerColor and indicator that this function lacks.
 */
@Composable
fun TabRow(selectedTabIndex: Int, onTabSelected: (Int) -> Unit) {
    val selectedIndex = remember { mutableIntStateOf(selectedTabIndex) }
    val context = LocalContext.current
    // Keys are the localized labels and values are drawable ids, so two equal labels would
    // collapse into a single tab. The map keeps the order written: arrivals, then departures.
    val tabs = linkedMapOf(
        stringResource(id = R.string.arrivals) to R.drawable.ic_aircraft_arrival,
        stringResource(id = R.string.departures) to R.drawable.ic_aircraft_departure
    )

    // Empty indicator and divider remove the underline, so selection shows only through the white
    // tab background and the colors. The 1dp padding after the clip insets the tabs inside the
    // rounded frame.
    TabRow(
        selectedTabIndex = selectedIndex.intValue,
        modifier = Modifier
            .padding(top = 16.dp, bottom = 24.dp)
            .clip(RoundedCornerShape(16.dp))
            .padding(1.dp),
        containerColor = aiG100,
        indicator = {},
        divider = {},
    ) {
        // tabIndex is bound to the map value, which is a drawable id, not a position.
        tabs.forEach { (label, tabIndex) ->
            // A tab's index is its position in the map's iteration order
            val isSelected = selectedIndex.intValue == tabs.keys.indexOfFirst { it == label }
            Tab(
                selected = isSelected,
                onClick = {
                    selectedIndex.intValue = tabs.keys.indexOfFirst { it == label }
                    onTabSelected(selectedIndex.intValue)
                },
                modifier = Modifier
                    .padding(2.dp)
                    .background(
                        if (isSelected) aiWhite else aiG100,
                        RoundedCornerShape(8.dp)
                    ),
                selectedContentColor = aiTransparent,
            ) {
                val color = if (isSelected) aiSelected else aiUnSelected
                Row(
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 4dp end padding falls inside the 24dp size, which leaves 20dp of width
                    // for the icon.
                    Image(
                        painter = painterResource(id = tabIndex),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 4.dp),
                        colorFilter = ColorFilter.tint(color)
                    )
                    Text(
                        text = label,
                        color = color,
                        style = if (isSelected) aITypography.current.tabSelectedBookFlightSchedule
                        else aITypography.current.tabArrivalDeparture
                    )
                }
            }
        }
    }
}
