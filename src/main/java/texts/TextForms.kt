package texts

import text.render.renderStyledText as drawStyledText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

// The text composables that callers of this package name; each one draws through the UI kit's
// text.render.renderStyledText.

/** How a text follows the system font scale: [Capped] caps it. */
sealed class FontScaling {
    class Capped(val maxFontScale: Float) : FontScaling()
}

/** Configuration passed as `config` of a [StyledText]; every one draws the same. */
sealed class TextConfig {
    class Standard(val flags: Int) : TextConfig()
}

/** Text (plain or annotated) in [color] and [style]. */
@Composable
fun AnnotatedText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    drawStyledText(text = text, modifier = modifier, color = color, style = style)
}

/** Text in [color] and [style], cut as [overflow] says. */
@Composable
fun ThemedText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalTextStyle.current,
) {
    drawStyledText(text = text, modifier = modifier, color = color, overflow = overflow, style = style)
}

/** Text in [color] and [style] with an optional [textDecoration] (underline ...). */
@Composable
fun StyledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    style: TextStyle = LocalTextStyle.current,
    config: TextConfig? = null,
) {
    drawStyledText(text = text, modifier = modifier, color = color, textDecoration = textDecoration, style = style)
}

/** Text in [color] and [style], aligned as [textAlign] says. */
@Composable
fun CustomText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    drawStyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
}
