package indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A row of [count] dots; the one at [selectedIndex] is [selectedColor], the others [unselectedColor]. */
@Composable
fun DotsIndicator(
    modifier: Modifier,
    count: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
    dotSize: Dp,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(dotSize)) {
        repeat(count) { index ->
            Box(
                Modifier
                    .size(dotSize)
                    .background(if (index == selectedIndex) selectedColor else unselectedColor, CircleShape)
            )
        }
    }
}
