/*
 * Renders text through Material Text while controlling how the system font scale affects its
 * sizes. The autoSize argument picks one of three paths. Fixed caps the effective scale at
 * maxFontScale, Scaled removes the scale entirely, and any other value passes sizes through
 * untouched. The chosen path converts the explicit fontSize, letterSpacing and lineHeight
 * arguments and the matching fields of style in the same way. A single Text call then draws the
 * result, with the overload chosen by whether the text is an AnnotatedString.
 */
package text.render

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Keeps the value while the font scale is below maxFontScale, otherwise rescales it to maxFontScale.
// An em value is relative to the font size, which is rescaled already, so it is kept as it is.
@Composable
private inline fun TextUnit.cappedFontScale(maxFontScale: Float): TextUnit {
    // Compose turns sp into pixels by multiplying with this scale, so the returned sp value is
    // scaled once more when drawn.
    val fontScale = LocalDensity.current.fontScale
    // With 16.sp, fontScale 2 and maxFontScale 1.5, the result is 16 / 2 * 1.5 = 12.sp, drawn as
    // 12 * 2 = 24, which is 16 * 1.5. At fontScale 1.2 the value stays 16.sp and is drawn at 19.2.
    // The value is read as a plain number, so callers filter out Unspecified first.
    return if (isEm) this else (if (fontScale < maxFontScale) value else value / fontScale * maxFontScale).sp
}

// Removes the system font scale from the value; an em value follows the font size and is kept
@Composable
private inline fun TextUnit.withoutFontScale(): TextUnit =
    if (isEm) this else (value / LocalDensity.current.fontScale).sp

/**
 * Parameters mirror those of Text, plus autoSize, which decides how sizes react to the system font
 * scale. Both the explicit arguments and the style's values are adjusted, because Text uses style
 * only for parameters left Unspecified, and the two must agree.
 */
@Composable
fun renderStyledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    autoSize: TextDecorationHelper = TextDecorationHelper.Unset,
) {
    // Each branch of the when below assigns these four exactly once, and Kotlin's
    // definite-assignment check rejects a branch that misses one.
    val renderFontSize: TextUnit
    val resolvedLetterSpacing: TextUnit
    val resolvedLineHeight: TextUnit
    val resolvedComposeStyle: TextStyle

    // Compute render sizes based on autoSize mode
    when (autoSize) {
        is TextDecorationHelper.Fixed -> {
            // Font scale is capped at maxFontScale
            val maxFontScale = autoSize.maxFontScale
            // Unspecified is kept as is so Text still falls back to the style value. Only sizes
            // that were set get converted, and the result carries the sp unit unless it is in em.
            resolvedLetterSpacing = if (letterSpacing != TextUnit.Unspecified) {
                letterSpacing.cappedFontScale(maxFontScale)
            } else {
                TextUnit.Unspecified
            }
            // Inside Text an explicit fontSize wins over style.fontSize, so both have to be capped
            // for the cap to hold either way.
            renderFontSize = if (fontSize != TextUnit.Unspecified) {
                fontSize.cappedFontScale(maxFontScale)
            } else {
                TextUnit.Unspecified
            }
            resolvedLineHeight = if (lineHeight != TextUnit.Unspecified) {
                lineHeight.cappedFontScale(maxFontScale)
            } else {
                TextUnit.Unspecified
            }
            // The style fields are converted too; otherwise an unset argument would fall back to a
            // style size that still carries the full system scale.
            val styleFontSize = if (style.fontSize != TextUnit.Unspecified) {
                style.fontSize.cappedFontScale(maxFontScale)
            } else {
                TextUnit.Unspecified
            }
            val styleLineHeight = if (style.lineHeight != TextUnit.Unspecified) {
                style.lineHeight.cappedFontScale(maxFontScale)
            } else {
                TextUnit.Unspecified
            }
            val styleLetterSpacing = if (style.letterSpacing != TextUnit.Unspecified) {
                style.letterSpacing.cappedFontScale(maxFontScale)
            } else {
                TextUnit.Unspecified
            }
            // Only fontSize, letterSpacing and lineHeight are replaced, and every other style
            // field, such as color or font weight, is carried over. A field that was Unspecified
            // stays Unspecified.
            resolvedComposeStyle = style.copy(
                fontSize = styleFontSize,
                letterSpacing = styleLetterSpacing,
                lineHeight = styleLineHeight,
            )
        }
        is TextDecorationHelper.Scaled -> {
            // Sizes ignore the system font scale
            resolvedLetterSpacing = if (letterSpacing != TextUnit.Unspecified) {
                // With fontScale 1.3, 13.sp becomes 10.sp and is drawn at 10 * 1.3 = 13, the size
                // it has at a scale of 1.
                letterSpacing.withoutFontScale()
            } else {
                TextUnit.Unspecified
            }
            renderFontSize = if (fontSize != TextUnit.Unspecified) {
                fontSize.withoutFontScale()
            } else {
                TextUnit.Unspecified
            }
            resolvedLineHeight = if (lineHeight != TextUnit.Unspecified) {
                lineHeight.withoutFontScale()
            } else {
                TextUnit.Unspecified
            }
            val styleFontSize = if (style.fontSize != TextUnit.Unspecified) {
                style.fontSize.withoutFontScale()
            } else {
                TextUnit.Unspecified
            }
            val styleLineHeight = if (style.lineHeight != TextUnit.Unspecified) {
                style.lineHeight.withoutFontScale()
            } else {
                TextUnit.Unspecified
            }
            val styleLetterSpacing = if (style.letterSpacing != TextUnit.Unspecified) {
                style.letterSpacing.withoutFontScale()
            } else {
                TextUnit.Unspecified
            }
            resolvedComposeStyle = style.copy(
                fontSize = styleFontSize,
                letterSpacing = styleLetterSpacing,
                lineHeight = styleLineHeight,
            )
        }
        else -> {
            // use provided sizes
            renderFontSize = fontSize
            // Any autoSize that is neither Fixed nor Scaled, including the default Unset, keeps
            // every size as given, so the full system scale applies.
            resolvedLetterSpacing = letterSpacing
            resolvedLineHeight = lineHeight
            resolvedComposeStyle = style
        }
    }

    // Handle text rendering
    when (text) {
        !is AnnotatedString -> {
            // String and AnnotatedString use separate Text overloads, and the smart cast picks
            // one. The AnnotatedString branch keeps its spans; any other text is drawn as plain.
            Text(
                text = text.toString(),
                modifier = modifier,
                color = color,
                fontSize = renderFontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = resolvedLetterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = resolvedLineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout,
                style = resolvedComposeStyle
            )
        }
        is AnnotatedString -> {
            // Span styles inside the AnnotatedString keep their own sizes. Only the top-level
            // sizes and style were adjusted above, so a span with an sp font size still gets the
            // full system scale.
            Text(
                text = text,
                modifier = modifier,
                color = color,
                fontSize = renderFontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = resolvedLetterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = resolvedLineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout,
                style = resolvedComposeStyle
            )
        }
        else -> {
        }
    }
}
