/*
 * Draws the selected-tab indicator as a red Material 3 secondary indicator, placed over the
 * current tab through tabIndicatorOffset.
 */
package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import com.solvotia.airindia.ui.ui.theme.AiRed500
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TabIndicatorHighlight(private val tabState: PagerState) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // Nothing is drawn when currentPage is not below tabPositions.size, e.g. an empty list, so
        // the lookup stays in range.
        if (tabState.currentPage < tabPositions.size) {
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[tabState.currentPage]) },
                color = AiRed500,
            )
        }
    }
}
