package components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import text.AIText as BaseAIText

/** text.AIText with its line height set by [lineHeightStyle]. */
@Composable
fun AIText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    lineHeightStyle: LineHeight? = null,
) {
    val spaced = when (lineHeightStyle) {
        is LineHeight.Multiplier -> style.copy(lineHeight = style.fontSize * lineHeightStyle.factor)
        null -> style
    }
    BaseAIText(text = text, modifier = modifier, color = color, style = spaced, textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}
