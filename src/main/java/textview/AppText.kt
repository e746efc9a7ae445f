package textview

import text.render.renderStyledText as drawStyledText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import text.render.TextDecorationHelper

/** How an [AppText] follows the system font scale: [Capped] caps it. */
sealed class TextScaling {
    class Capped(val maxFontScale: Float) : TextScaling()
}

/** Line spacing of a text: [Multiplier] sets the line height to the font size times its factor. */
sealed class LineSpacing {
    class Multiplier(val factor: Float) : LineSpacing()
}

/** Text in [color] and [style] whose font scale is capped by [textScaling]. */
@Composable
fun AppText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    textScaling: TextScaling? = null,
) {
    drawStyledText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
        autoSize = if (textScaling is TextScaling.Capped) TextDecorationHelper.Fixed(textScaling.maxFontScale) else TextDecorationHelper.Unset,
    )
}
