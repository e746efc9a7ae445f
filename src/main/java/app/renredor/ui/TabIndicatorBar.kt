/*
 * Draws the selected-tab indicator as a short red bar: a 30dp by 5dp rectangle centred at the top
 * of the current tab's span. The tab row supplies the positions, and the pager state picks which
 * one is used.
 */
package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import com.solvotia.airindia.ui.ui.theme.AiRed500
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

internal class TabIndicatorBar(private val tabState: PagerState) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // Skips drawing when the current page has no matching tab, e.g. 3 positions and
        // currentPage 3, so tabPositions is never indexed out of range; an empty list draws
        // nothing.
        if (tabState.currentPage < tabPositions.size) {
            // tabIndicatorOffset gives the row the tab's offset and width, so centring puts the
            // bar mid-tab.
            Row(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[tabState.currentPage]) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .height(5.dp)
                        .width(30.dp)
                        .background(AiRed500, RectangleShape),
                )
            }
        }
    }
}
