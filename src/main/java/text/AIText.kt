package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The design system's text: Material3 [Text]; a [TextVariant.Header] is a heading for accessibility. */
@Composable
fun AIText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    variant: TextVariant = TextVariant.Default,
    textType: AITextType = AITextType.Default,
    type: TextType = TextType.Default,
    option: TextOption = TextOption.Default(0),
) {
    val headed = if (variant == TextVariant.Header) modifier.semantics { heading() } else modifier
    Text(
        text = text,
        modifier = headed,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
fun AIText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    variant: TextVariant = TextVariant.Default,
    textType: AITextType = AITextType.Default,
    type: TextType = TextType.Default,
    option: TextOption = TextOption.Default(0),
) = AIText(AnnotatedString(text), modifier, color, style, textAlign, maxLines, overflow, fontWeight, fontSize, variant, textType, type, option)
