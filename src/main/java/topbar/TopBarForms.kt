package topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.typography.AppColors
import app.ui.button.LabeledButton as KitLabeledButton

// Header rows under the names that callers of this package use; each one is the UI kit's header
// row app.ui.button.LabeledButton.

/** Back row: [imageResId] runs [onClick], then [label] in [textColor]. */
@Composable
fun LabeledButton(imageResId: Int, onClick: () -> Unit, label: String, textColor: Color = AppColors.text) =
    KitLabeledButton(leadingIconRes = imageResId, onLeadingClick = onClick, text = label, textColor = textColor)

/** Header row: [headline], and [rightIcon] at the end running [rightIconClick]. */
@Composable
fun TopAppBarRight(headline: String, rightIcon: Int, rightIconClick: () -> Unit) =
    KitLabeledButton(text = headline, trailingIconRes = rightIcon, onTrailingClick = rightIconClick)
