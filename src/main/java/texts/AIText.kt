package texts

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import text.AIText as BaseAIText

/** text.AIText with its line height set by [spacing]. */
@Composable
fun AIText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    spacing: TextSpacing? = null,
) {
    val spaced = when (spacing) {
        is TextSpacing.Multiplier -> style.copy(lineHeight = style.fontSize * spacing.factor)
        null -> style
    }
    BaseAIText(text = text, modifier = modifier, color = color, style = spaced, textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}
