package app.media

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import text.render.renderStyledText

/** Variant of an [AppText]; every variant draws the same. */
sealed class TextVariant {
    class Preset(val flags: Int) : TextVariant()
}

/** Text in [color] and [style], cut as [overflow] says (the UI kit's text.render.renderStyledText). */
@Composable
fun AppText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalTextStyle.current,
    variant: TextVariant? = null,
) = renderStyledText(text = text, modifier = modifier, color = color, overflow = overflow, style = style)
