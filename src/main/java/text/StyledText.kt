package text

import text.render.renderStyledText as drawStyledText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.Modifier
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import text.render.TextDecorationHelper

// The text composables that callers of this package name; each one draws through the UI kit's
// text.render.renderStyledText.

/**
 * Text in [color] (or [textColor]) and [style] (or [textStyle]), with an optional [fontSize] and
 * [fontWeight]; a [TextVariant.Header] is a heading for accessibility.
 */
@Composable
fun StyledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: TextWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    textStyle: TextStyle? = null,
    variant: TextVariant = TextVariant.Default,
    textVariant: TextVariant = variant,
    textType: StyledTextType? = null,
    textMode: TextMode? = null,
) {
    AIText(
        text = if (text is androidx.compose.ui.text.AnnotatedString) text else androidx.compose.ui.text.AnnotatedString(text.toString()),
        modifier = modifier,
        color = if (color != Color.Unspecified) color else textColor,
        style = textStyle ?: style,
        textAlign = textAlign,
        maxLines = maxLines,
        fontWeight = fontWeight?.fontWeight,
        fontSize = fontSize,
        variant = textVariant,
    )
}

/** Text in [color] and [style] whose font scale is capped by [fontScaleLimit]. */
@Composable
fun renderStyledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontScaleLimit: FontScaleLimit? = null,
) {
    drawStyledText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
        autoSize = fontScaleLimit.toDecoration(),
    )
}

/** Text in [color] and [style]. */
@Composable
fun AppText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    drawStyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
}

/** Text in [color] and [style] whose font scale is capped by [fontScaling]. */
@Composable
fun ScaledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontScaling: FontScaling? = null,
) {
    drawStyledText(
        text = text,
        modifier = modifier,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
        autoSize = fontScaling.toDecoration(),
    )
}

/** Text in [color] and [style] that follows the font scale as [decoration] says. */
@Composable
fun TextContent(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    decoration: TextDecorationHelper = TextDecorationHelper.Unset,
) {
    drawStyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style, autoSize = decoration)
}

/**
 * Text in [style] and [color] whose font shrinks by a tenth at a time until the text fits its
 * width (on one line when [singleLine] is set).
 */
@Composable
fun AutoSizeText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    singleLine: Boolean = false,
) {
    var scaled by remember(text, style) { mutableStateOf(style) }
    drawStyledText(
        text = text,
        modifier = modifier,
        color = color,
        style = scaled,
        softWrap = !singleLine,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        onTextLayout = { result ->
            if (result.didOverflowWidth && scaled.fontSize.isSpecified) {
                scaled = scaled.copy(fontSize = scaled.fontSize * 0.9f)
            }
        },
    )
}

/** Text in [color] and [style] whose layout is handed to [resultCallback]. */
@Composable
fun SharedText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    resultCallback: ResultCallback = ResultCallback.NoOp,
) {
    drawStyledText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style,
        onTextLayout = { resultCallback.onResult(it) },
    )
}
