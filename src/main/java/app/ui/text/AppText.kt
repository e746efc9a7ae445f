package app.ui.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import text.render.renderStyledText as drawStyledText

/** Option of an [AppText]; every option draws the same. */
sealed class TextOption {
    class Level(val level: Int) : TextOption()
}

/** Text in [color] and [style] (the UI kit's text.render.renderStyledText). */
@Composable
fun AppText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: androidx.compose.ui.text.TextStyle = LocalTextStyle.current,
    textOption: TextOption? = null,
) = drawStyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
