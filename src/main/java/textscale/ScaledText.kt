package textscale

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import text.render.renderStyledText as drawStyledText

/** Scale mode of a [ScaledText]; [Default] follows the system font scale. */
enum class TextScaleMode { Default }

/** Text in [color] and [style]. */
@Composable
fun ScaledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    scaleMode: TextScaleMode = TextScaleMode.Default,
) = drawStyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
