package fadingtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import text.render.renderFadingText as kitFadingText

/** The UI kit's fading text (text.render.renderFadingText). */
@Composable
fun renderFadingText(text: String, modifier: Modifier, style: TextStyle, color: Color, autoRemove: Boolean = false) =
    kitFadingText(text, modifier, style, color, autoRemove)
