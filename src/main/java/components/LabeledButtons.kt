package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The UI kit's back button (app.ui.button.LabeledButton): [icon] and [text] on [color]; a click runs [onClick]. */
@Composable
fun LabeledButton(onClick: () -> Unit, text: String? = null, icon: Int? = null, color: Color = Color.Transparent) =
    app.ui.button.LabeledButton(text = text, icon = icon, color = color, onClick = onClick)

/** An icon button [size] square on [backgroundColor]: [icon] in [iconTint]; a click runs [onClick]. */
@Composable
fun AIIconButton(size: Dp = 48.dp, backgroundColor: Color = Color.Transparent, icon: Int, iconTint: Color = Color.Unspecified, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.size(size).background(backgroundColor)) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = iconTint)
    }
}
