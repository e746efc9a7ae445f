package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.typography.AppColors

/**
 * A back or close button of a top bar (other screens use the row form in ButtonKt): an icon (given
 * as [icon], [iconId] or [iconResId]) and an
 * optional label ([text] or [buttonText]); a click on either calls [onClick]. A [contentColor]
 * tints the icon and colours the label.
 */
@Composable
fun LabeledButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    buttonText: String? = null,
    icon: Int? = null,
    iconId: Int? = null,
    iconResId: Int? = null,
    contentDescription: String? = null,
    color: Color = Color.Transparent,
    containerColor: Color = Color.Transparent,
    contentColor: Color? = null,
    onClick: () -> Unit,
) {
    val label = text ?: buttonText
    val iconRes = icon ?: iconId ?: iconResId
    Row(
        modifier = modifier
            .background(if (containerColor != Color.Transparent) containerColor else color)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            Image(painter = painterResource(iconRes), contentDescription = contentDescription ?: label, colorFilter = contentColor?.let { ColorFilter.tint(it) })
        }
        if (!label.isNullOrEmpty()) {
            if (iconRes != null) Spacer(Modifier.width(8.dp))
            Text(text = label, color = contentColor ?: AppColors.textPrimary)
        }
    }
}
