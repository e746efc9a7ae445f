package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A thin line in [color] along the bottom edge, with a fainter line under it as its shadow. */
fun Modifier.bottomBorderWithShadow(color: Color): Modifier = drawBehind {
    val stroke = 1.dp.toPx()
    val y = size.height - stroke / 2
    drawLine(color, Offset(0f, y), Offset(size.width, y), stroke)
    drawLine(color.copy(alpha = color.alpha * 0.4f), Offset(0f, y + stroke), Offset(size.width, y + stroke), stroke)
}
