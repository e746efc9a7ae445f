package text.render

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** [renderFadingText] under its callers' parameter names; [animate] centres the text as autoRemove does. */
@Composable
fun FadingText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle, animate: Boolean = false) =
    renderFadingText(text = text, modifier = modifier, style = style, color = if (color != Color.Unspecified) color else style.color, autoRemove = animate)
