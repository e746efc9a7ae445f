package header

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.typography.AppColors
import app.ui.button.LabeledButton as KitLabeledButton

// Screen-header rows under the names that callers of this package use; each one is the UI kit's
// header row app.ui.button.LabeledButton (ButtonKt): a leading icon, a text, an optional secondary
// action text and trailing content.

/**
 * Header row: the leading icon ([leadingIcon], [icon] or [backIcon]) runs [onBackClick] (or
 * [onBackPress], else [onClick]); the text is [text] (or [title]) and [screenTitle] shows at the
 * end; [secondaryText] is an action that runs [onClick]. [showDivider] draws a line below.
 */
@Composable
fun LabeledButton(
    text: String? = null,
    title: String? = null,
    screenTitle: String? = null,
    leadingIcon: Int? = null,
    icon: Int? = null,
    backIcon: Int? = null,
    secondaryText: String? = null,
    showDivider: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    onBackPress: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    Column {
        KitLabeledButton(
            leadingIconRes = leadingIcon ?: icon ?: backIcon,
            onLeadingClick = onBackClick ?: onBackPress ?: onClick,
            text = text ?: title,
            secondaryText = secondaryText,
            onClick = onClick,
            content = screenTitle?.let { { Text(text = it, color = AppColors.titleText) } },
        )
        if (showDivider) HorizontalDivider(color = AppColors.divider)
    }
}

/** Back row: [icon] (described by [description]) runs [onClick]. */
@Composable
fun AILoyaltyLabeledButton(icon: Int, description: String? = null, onClick: () -> Unit) =
    KitLabeledButton(leadingIconRes = icon, leadingIconDescription = description, onLeadingClick = onClick)

/** Back row: [icon] runs [onBackClick], then [title]; [actionText] shows at the end. */
@Composable
fun BackNavigationHeader(icon: Int, title: String, onBackClick: () -> Unit, actionText: String? = null) =
    KitLabeledButton(leadingIconRes = icon, onLeadingClick = onBackClick, text = title, secondaryText = actionText)

/** A screen's title header ([ScreenHeader] without icons). */
@Composable
fun AIHeader(title: String) = ScreenHeader(title = title)
