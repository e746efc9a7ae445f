package pagerindicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** [count] dots in a column, the one at [selectedIndex] in [selectedColor], the others in [unselectedColor]. */
@Composable
fun VerticalDotsIndicator(
    modifier: Modifier,
    count: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
    dotSize: Dp,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(dotSize / 2)) {
        repeat(count) { index ->
            Box(
                Modifier
                    .size(dotSize)
                    .background(if (index == selectedIndex) selectedColor else unselectedColor, CircleShape),
            )
        }
    }
}
