/*
 * Shows single-line text that shrinks its font until it fits and keeps it invisible until then.
 * Each layout pass reports overflow through onTextLayout. An overflow writes a smaller textStyle,
 * which recomposes Text and lays it out again. The first pass that fits sets needsFade, and from
 * then on drawWithContent draws the text.
 */
package text.render

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.takeOrElse

import app.typography.LocalAICustomTypography

// The text is drawn only once it fits; on every overflow the font size shrinks by 5%
@Composable
fun renderFadingText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAICustomTypography.current.fadingText,
    color: Color = style.color,
    autoRemove: Boolean = false
) {
    var textStyle by remember { mutableStateOf(style) }
    var needsFade by remember { mutableStateOf(false) }
    // Despite its name, baseColor holds a font size: style's size, else the ambient text style's,
    // else bodyLarge's. It only seeds the shrink when textStyle has no size of its own.
    val baseColor = style.fontSize.takeOrElse {
        LocalTextStyle.current.fontSize.takeOrElse { MaterialTheme.typography.bodyLarge.fontSize }
    }

    val animatedModifier =
        modifier.drawWithContent { if (needsFade) drawContent() }

    Text(
        text = text,
        modifier = animatedModifier,
        color = color,
        textAlign = if (autoRemove) TextAlign.Center else null,
        softWrap = false,
        onTextLayout = { result ->
            if (!result.didOverflowWidth && !result.didOverflowHeight) {
                // Nothing in this composable sets needsFade back to false, so once the text is
                // shown it stays drawn.
                needsFade = true
            } else {
                if (textStyle.fontSize.isUnspecified) {
                    textStyle = textStyle.copy(fontSize = baseColor)
                }
                // From 20.sp, one overflow gives 19.sp and a second gives 18.05.sp, and each write
                // triggers another layout. Multiplying an Unspecified size yields no usable size,
                // which is why it is seeded just above.
                textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.95)
            }
        },
        style = textStyle,
    )
}
