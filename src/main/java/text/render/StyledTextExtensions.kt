package text.render

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Draws this text in [textColor] and [textStyle], following the font scale as [textDecoration] says. */
@Composable
fun CharSequence.renderStyledText(
    textColor: Color,
    textStyle: TextStyle,
    textDecoration: TextDecorationHelper,
) {
    renderStyledText(text = this, color = textColor, style = textStyle, autoSize = textDecoration)
}

/** Draws [text] in [color] with [headerStyle]. */
@Composable
fun renderStyledText(text: String, headerStyle: TextStyle, color: Color) {
    renderStyledText(text = text, color = color, style = headerStyle)
}
