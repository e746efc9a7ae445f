package text.render

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ui.buttons.LabelSpan

/**
 * Text whose [spans] restyle character ranges; a span's range is clipped to the text. [value],
 * when given, is shown instead of [text], [textStyle], when given, replaces [style], and
 * [decoration], when given, replaces [textDecorationHelper].
 */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: CharSequence = "",
    spans: List<LabelSpan> = emptyList(),
    value: CharSequence? = null,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textDecorationHelper: TextDecorationHelper = TextDecorationHelper.Unset,
    decoration: TextDecorationHelper? = null,
    textStyle: TextStyle? = null,
    style: TextStyle = LocalTextStyle.current,
    variant: TextVariant? = null,
) {
    val shown = value ?: text
    val styled = if (spans.isEmpty()) shown else buildAnnotatedString {
        append(shown)
        for (span in spans) {
            val start = span.colorStart.coerceIn(0, shown.length)
            val end = span.colorEnd.coerceIn(start, shown.length)
            addStyle(SpanStyle(color = span.textColor, fontSize = span.textSize, fontWeight = span.fontWeight), start, end)
        }
    }
    renderStyledText(
        text = styled,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = textStyle ?: style,
        autoSize = decoration ?: textDecorationHelper,
    )
}
