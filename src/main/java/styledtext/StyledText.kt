package styledtext

import text.render.renderStyledText as drawStyledText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import text.render.TextDecorationHelper

/** Line spacing of a [StyledText]: [Multiplier] sets the line height to the font size times its factor. */
sealed class LineSpacing {
    class Multiplier(val factor: Float) : LineSpacing()
}

/** Line height of a [StyledText]: [Multiplier] sets it to the font size times its factor. */
sealed class TextLineHeight {
    class Multiplier(val factor: Float) : TextLineHeight()
}

/** Kind of a [StyledText] (`type`); every kind draws the same. */
sealed class StyledTextType {
    object Default : StyledTextType()
}

/** Variant of a [StyledText]; every variant draws the same. */
enum class TextVariant { Default }

/** [style] with its line height set to its font size times [factor]; unchanged without a font size. */
fun TextStyle.withLineHeightFactor(factor: Float?): TextStyle =
    if (factor == null || !fontSize.isSpecified) this else copy(lineHeight = fontSize * factor)

/**
 * Text in [color] and [style] (or [textStyle]), its line height set by [lineSpacing] or
 * [lineHeight], following the font scale as [flags] says (as given by default).
 */
@Composable
fun StyledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    textStyle: TextStyle? = null,
    lineSpacing: LineSpacing? = null,
    lineHeight: TextLineHeight? = null,
    type: StyledTextType = StyledTextType.Default,
    variant: TextVariant = TextVariant.Default,
    flags: TextDecorationHelper = TextDecorationHelper.Unset,
) {
    val factor = (lineSpacing as? LineSpacing.Multiplier)?.factor ?: (lineHeight as? TextLineHeight.Multiplier)?.factor
    drawStyledText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        maxLines = maxLines,
        style = (textStyle ?: style).withLineHeightFactor(factor),
        autoSize = flags,
    )
}

/** Text [text] (or [str]) in [color] and [style]. */
@Composable
fun renderStyledText(
    text: CharSequence? = null,
    modifier: Modifier = Modifier,
    str: CharSequence? = null,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    drawStyledText(text = text ?: str ?: "", modifier = modifier, color = color, textAlign = textAlign, style = style)
}
