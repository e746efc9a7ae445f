package components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import text.render.TextDecorationHelper
import text.render.renderStyledText as drawStyledText

// Texts and plain views under the names that callers of this package use; the texts draw through
// the UI kit's text.render.renderStyledText.

/** Size mode of a [ResizableText]: [Compact] ignores the system font scale. */
enum class TextSizeMode { Compact }

/** Variant of a [StyledText]; every variant draws the same. */
enum class TextVariant { Default }

/** Text in [color] and [style]. */
@Composable
fun LabelText(text: CharSequence, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current, color: Color = Color.Unspecified) =
    drawStyledText(text = text, modifier = modifier, color = color, style = style)

/** Text in [color] and [style]; with [sizeMode] [TextSizeMode.Compact] it ignores the system font scale. */
@Composable
fun ResizableText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    sizeMode: TextSizeMode? = null,
) = drawStyledText(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    maxLines = maxLines,
    style = style,
    autoSize = if (sizeMode == TextSizeMode.Compact) TextDecorationHelper.Scaled else TextDecorationHelper.Unset,
)

/** Text in [color] and [style]. */
@Composable
fun StyledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    variant: TextVariant = TextVariant.Default,
) = drawStyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)

/** Text in [textColor] and [textStyle], bold when [isBold]. */
@Composable
fun FormattedText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    textColor: Color = Color.Unspecified,
    isBold: Boolean = false,
) = drawStyledText(
    text = text,
    modifier = modifier,
    color = textColor,
    fontWeight = if (isBold) FontWeight.Bold else null,
    style = textStyle,
)

/** A tab's centred title [centerText] in [color] and [actualFontSize]. */
@Composable
fun TabTitle(centerText: String, color: Color = Color.Unspecified, actualFontSize: TextStyle = LocalTextStyle.current) =
    drawStyledText(text = centerText, color = color, textAlign = TextAlign.Center, style = actualFontSize)

/** The UI kit's dashed divider. */
@Composable
fun DashedDivider() = app.ui.lottie.DashedDivider()

/**
 * The UI kit's empty-state view (nodata.NoDataView): [title], [message] (or [description]) and the
 * image [image] (or [icon], [imageRes]).
 */
@Composable
fun NoDataView(
    title: String? = null,
    message: String? = null,
    image: Int? = null,
    description: String? = null,
    icon: Int? = null,
    imageRes: Int? = null,
) = nodata.NoDataView(title = title, message = message ?: description, icon = image ?: icon ?: imageRes)
