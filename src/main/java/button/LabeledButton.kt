package button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.ui.theme.AITypography

/**
 * A screen-header button: an icon (usually back or close) with a label, or, with only a text,
 * a full-width action button that follows [enabled].
 */
@Composable
fun LabeledButton(
    @DrawableRes icon: Int? = null,
    label: String? = null,
    contentDescription: String? = null,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes iconId: Int? = null,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = Color.Unspecified,
    tintColor: Color? = null,
    labelColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Transparent,
    containerColor: Color? = null,
    contentColor: Color? = null,
    enabled: Boolean = true,
    fontSize: Float? = null,
    iconSize: Dp = 24.dp,
    @DrawableRes trailingIcon: Int? = null,
    iconContentDescription: String? = null,
    onClickRow: (() -> Unit)? = null,
) {
    val title = label ?: text
    val leading = icon ?: iconId ?: iconRes
    val click = onClickRow ?: onClick
    if (leading == null && trailingIcon == null) {
        Button(onClick = click, modifier = modifier, enabled = enabled) {
            Text(text = title.orEmpty(), style = AITypography.current.buttonPrimary)
        }
        return
    }
    val tint = tintColor ?: contentColor ?: iconTint
    val textColor = if (labelColor != Color.Unspecified) labelColor else contentColor ?: Color.Unspecified
    Row(
        modifier = modifier
            .background(containerColor ?: backgroundColor)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leading != null) {
            IconButton(onClick = click, enabled = enabled) {
                Icon(painterResource(leading), contentDescription ?: title, Modifier.size(iconSize), tint = tint)
            }
        }
        if (!title.isNullOrEmpty()) {
            if (leading != null) Spacer(Modifier.width(4.dp))
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = fontSize?.sp ?: androidx.compose.ui.unit.TextUnit.Unspecified,
                style = AITypography.current.h6,
            )
        }
        if (trailingIcon != null) {
            IconButton(onClick = click, enabled = enabled) {
                Icon(painterResource(trailingIcon), iconContentDescription, Modifier.size(iconSize), tint = tint)
            }
        }
    }
}
