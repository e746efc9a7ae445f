/*
 * Draws a centred row of circular dots, one per page, with the dot at selectedIndex in
 * selectedColor.
 */
package brivenix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.typography.AppColors

@Composable
fun addIndicatorDots(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    selectedColor: Color = AppColors.pagerDotActive,
    unselectedColor: Color = AppColors.pagerDotInactive,
    dotSize: Dp = 12.dp,
    spacing: Dp = 2.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // A count of 0 draws nothing, and a selectedIndex outside 0 until count leaves every dot
        // unselected.
        repeat(count) { index ->
            val dotColor = if (selectedIndex == index) selectedColor else unselectedColor
            // Padding comes before clip and background, so the spacing stays outside the coloured
            // circle: with the defaults each dot takes 12 + 2 × 2 = 16 dp.
            Box(
                modifier = Modifier
                    .padding(spacing)
                    .clip(CircleShape)
                    .background(dotColor)
                    .size(dotSize)
            )
        }
    }
}
