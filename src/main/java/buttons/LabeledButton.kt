package buttons

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The UI kit's header button (button.LabeledButton) under this package's parameter names: the icon
 * ([icon], [buttonIcon] or [textResId]) with [text], on [containerColor] (or [backgroundColor]),
 * outlined in [borderColor] when given.
 */
@Composable
fun LabeledButton(
    text: String? = null,
    icon: Int? = null,
    buttonIcon: Int? = null,
    textResId: Int? = null,
    backgroundColor: Color = Color.Transparent,
    containerColor: Color? = null,
    borderColor: Color? = null,
    onClick: () -> Unit,
) = button.LabeledButton(
    icon = icon ?: buttonIcon ?: textResId,
    text = text,
    backgroundColor = backgroundColor,
    containerColor = containerColor,
    modifier = if (borderColor != null) Modifier.border(1.dp, borderColor) else Modifier,
    onClick = onClick,
)
