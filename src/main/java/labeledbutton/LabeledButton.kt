package labeledbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.typography.AppColors
import app.ui.button.LabeledButton as KitLabeledButton

/**
 * The UI kit's header row (app.ui.button.LabeledButton) under this package's parameter names: the
 * leading icon ([iconRes] or [iconButton], hidden when [showLeadingIcon] is false) runs
 * [onClickIconButton] (else [onClick]); the text runs [onTextClick] (else [onClick]); the ending
 * icon in [endingIconTint] runs [onEndingIconClick]; all on [containerColor].
 */
@Composable
fun LabeledButton(
    text: String? = null,
    iconRes: Int? = null,
    iconButton: Int? = null,
    showLeadingIcon: Boolean = true,
    containerColor: Color = AppColors.background,
    endingIcon: Int? = null,
    endingIconTint: Color? = null,
    onClickIconButton: (() -> Unit)? = null,
    onTextClick: (() -> Unit)? = null,
    onEndingIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) = KitLabeledButton(
    leadingIconRes = if (showLeadingIcon) iconRes ?: iconButton else null,
    onLeadingClick = onClickIconButton ?: onClick,
    text = text,
    backgroundColor = containerColor,
    trailingIconRes = endingIcon,
    trailingIconTint = endingIconTint,
    onTrailingClick = onEndingIconClick,
    onClick = onTextClick ?: onClick,
)
