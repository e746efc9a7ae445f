package icons

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icon.TintedIcon as KitIcon

// Icons under the names that callers of this package use; each one is icon.TintedIcon.

/** Configuration of a [SizedIcon]; every one draws the same. */
sealed class IconConfig {
    class Standard(val flags: Int) : IconConfig()
}

/** [painter] drawn [size] square in its own colours, or in [tint] where one is given. */
@Composable
fun SizedIcon(
    painter: Painter,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    size: Dp? = null,
    config: IconConfig? = null,
) = KitIcon(painter = painter, modifier = modifier, contentDescription = contentDescription, tint = tint, size = size)

/** [painter] drawn [size] dp square in [tint]. */
@Composable
fun TintedIcon(
    painter: Painter,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    size: Float? = null,
) = KitIcon(painter = painter, modifier = modifier, contentDescription = contentDescription, tint = tint, size = size?.dp)
