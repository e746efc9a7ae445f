package icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a [ScaledIcon] follows the system font scale: [Capped] grows it with the scale, up to a maximum. */
sealed class IconScaling {
    class Capped(val maxScale: Float) : IconScaling()
}

/** Variant of an [AppIcon]; every variant draws the same. */
sealed class IconVariant {
    class Indexed(val index: Int) : IconVariant()
}

/** Option of an [AIIcon]; every option draws the same. */
sealed class IconOption {
    class Default(val flags: Int) : IconOption()
}

/** [painter] drawn [size] square (its own size when null) in [tint]. */
@Composable
fun TintedIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current,
    size: Dp? = null,
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = if (size != null) modifier.size(size) else modifier,
        tint = tint,
    )
}

/** [TintedIcon] whose [size] grows with the system font scale, up to the cap of [iconScaling]. */
@Composable
fun ScaledIcon(
    painter: Painter,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    size: Dp = 24.dp,
    iconScaling: IconScaling? = null,
) {
    val fontScale = LocalDensity.current.fontScale
    val scale = if (iconScaling is IconScaling.Capped) minOf(fontScale, iconScaling.maxScale) else 1f
    TintedIcon(painter = painter, modifier = modifier, contentDescription = contentDescription, tint = tint, size = size * scale)
}

/** [TintedIcon] of the given [variant]. */
@Composable
fun AppIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current,
    variant: IconVariant? = null,
) = TintedIcon(painter = painter, modifier = modifier, contentDescription = contentDescription, tint = tint)

/** [TintedIcon] with the given [option]. */
@Composable
fun AIIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current,
    size: Dp? = null,
    option: IconOption? = null,
) = TintedIcon(painter = painter, modifier = modifier, contentDescription = contentDescription, tint = tint, size = size)
