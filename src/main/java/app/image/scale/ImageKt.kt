/*
 * Draws a painter as an Icon whose size in dp grows with the system font scale, so icons track
 * text size, and the scale mode can cap that growth.
 */
package app.image.scale

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.min

@Composable
fun Image(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    color: Color = Color.Unspecified,
    size: Float = 24.0f,
    scale: ScaleMode = ScaleMode.DefaultScale.INSTANCE,
) {
    // The icon follows the font scale, optionally capped by the scale mode
    val density = LocalDensity.current.fontScale
    // Example: size 24 with font scale 1.5 gives 36 dp by default, while LimitedScale with factor
    // 1.2 gives 24 × 1.2 = 28.8 dp.
    val scaledSize = when (scale) {
        is ScaleMode.DefaultScale -> size * density
        is ScaleMode.LimitedScale -> size * min(density, scale.scaleFactor)
        else -> size * density
    }
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.size(scaledSize.dp),
        tint = color
    )
}
