package scaledtext

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import text.render.TextDecorationHelper
import text.render.renderStyledText as drawStyledText

/** How a [ScaledText] follows the system font scale: [Max] caps it. */
sealed class TextScale {
    class Max(val maxFontScale: Float) : TextScale()
}

/** Text in [color] and [style] whose font scale is capped by [textScale]. */
@Composable
fun ScaledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    textScale: TextScale? = null,
) = drawStyledText(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    maxLines = maxLines,
    style = style,
    autoSize = if (textScale is TextScale.Max) TextDecorationHelper.Fixed(textScale.maxFontScale) else TextDecorationHelper.Unset,
)
