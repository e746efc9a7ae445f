package widgets

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui2.EmptyActionHolder
import text.render.renderStyledText as drawStyledText

// UI-kit pieces under the names and parameter names that callers of this package use; each one
// hands on to the kit's own class (spacer.*, app.ui2.renderSection, dialog.AlertDialog,
// app.ui.lottie.DashedDivider, nodata.NoDataView, text.render.renderStyledText).

@Composable
fun spacerHeight(height: Dp) = spacer.VerticalSpacer(height)

@Composable
fun spacerWidth(width: Dp) = spacer.HorizontalSpacer(width)

/** The loading overlay; [visibility] is its first argument. */
@Composable
fun renderSection(visibility: Boolean = false, action: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = visibility, action = action)

/**
 * The alert dialog: [title], [text] (or [description]); the confirm button is [confirmText] (or
 * [bottomButtonText]) and the dismiss button [topButtonText], each shown when its text is set.
 */
@Composable
fun AlertDialog(
    title: String,
    text: CharSequence? = null,
    description: CharSequence? = null,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    topButtonText: String? = null,
    topButtonClick: (() -> Unit)? = null,
    bottomButtonText: String? = null,
    bottomButtonClick: (() -> Unit)? = null,
) = dialog.AlertDialog(
    title = title,
    message = text ?: description,
    confirmText = confirmText ?: bottomButtonText,
    onConfirm = onConfirm ?: bottomButtonClick,
    dismissText = topButtonText,
    onNegativeClick = topButtonClick,
    onDismissRequest = topButtonClick ?: onConfirm ?: bottomButtonClick,
)

/** The UI kit's dashed divider. */
@Composable
fun HorizontalDottedLine(modifier: Modifier = Modifier) = app.ui.lottie.DashedDivider(modifier = modifier)

/** The UI kit's empty-state view: [message] under [title], with the image [icon]. */
@Composable
fun EmptyStateView(message: String, title: String, icon: Int) = nodata.NoDataView(title = title, message = message, icon = icon)

/** Text in [color] and [style]. */
@Composable
fun AppText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = drawStyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style)
