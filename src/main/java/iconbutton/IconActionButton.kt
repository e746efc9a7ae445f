package iconbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The UI kit's icon button (components.AIIconButton): [icon] in [iconTint] on [backgroundColor]. */
@Composable
fun IconActionButton(backgroundColor: Color = Color.Transparent, icon: Int, iconTint: Color = Color.Unspecified, onClick: () -> Unit) =
    components.AIIconButton(backgroundColor = backgroundColor, icon = icon, iconTint = iconTint, onClick = onClick)
