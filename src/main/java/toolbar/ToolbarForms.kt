package toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.ui.button.LabeledButton as KitLabeledButton

// Top bars and back rows under the names that callers of this package use; each one is this
// package's TopBar or IconButtonBack, or the UI kit's header row app.ui.button.LabeledButton.

/**
 * Header row: the leading icon ([iconRes] or [icon]) and the text both run [onClick]; the
 * [actionIcon] runs [onActionClick]; [showDivider] draws a line below.
 */
@Composable
fun LabeledButton(
    iconRes: Int? = null,
    icon: Int? = null,
    text: String? = null,
    horizontalPadding: Dp = 0.dp,
    actionIcon: Int? = null,
    onActionClick: (() -> Unit)? = null,
    showDivider: Boolean = false,
    onClick: () -> Unit,
) {
    Column(Modifier.padding(horizontal = horizontalPadding)) {
        KitLabeledButton(
            leadingIconRes = iconRes ?: icon,
            onLeadingClick = onClick,
            text = text,
            trailingIconRes = actionIcon,
            onTrailingClick = onActionClick,
        )
        if (showDivider) HorizontalDivider(color = AppColors.divider)
    }
}

/** Header row whose [iconRes] runs [onClick]; the trailing icon shows when [showTrailingIcon]. */
@Composable
fun IconButtonLabeled(
    iconRes: Int,
    label: String,
    onClick: () -> Unit,
    onTrailingIconClick: () -> Unit = {},
    showTrailingIcon: Boolean = false,
) = KitLabeledButton(
    leadingIconRes = iconRes,
    onLeadingClick = onClick,
    text = label,
    enabled = showTrailingIcon,
    onTrailingClick = onTrailingIconClick,
)

/** Back row: [icon] then [title]; a click runs [onClick]. */
@Composable
fun BackLabel(icon: Int, title: String, onClick: () -> Unit) = IconButtonBack(title = title, icon = icon, onClick = onClick)

/** Back row: [image] then [text]; a click runs [onBackPressed]. */
@Composable
fun backButton(image: Int, text: String, onBackPressed: () -> Unit) = IconButtonBack(title = text, icon = image, onClick = onBackPressed)

/** [TopBar] with a navigation [icon] and a [title]. */
@Composable
fun AppToolbar(icon: Int, onIconClick: () -> Unit, title: String, onActionClick: () -> Unit = {}, isActionVisible: Boolean = false) =
    TopBar(icon = icon, onIconClick = onIconClick, title = title, onActionClick = onActionClick)

/** [TopBar] with a navigation [icon] and a [title]. */
@Composable
fun AITopBar(icon: Int, onIconClick: () -> Unit, title: String, onActionClick: () -> Unit = {}, showAction: Boolean = false) =
    TopBar(icon = icon, onIconClick = onIconClick, title = title, onActionClick = onActionClick)

/** [TopBar] with a navigation [icon] and a [title]. */
@Composable
fun TopAppBarView(icon: Int, onIconClick: () -> Unit, title: String) =
    TopBar(icon = icon, onIconClick = onIconClick, title = title)
