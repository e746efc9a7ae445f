package header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack

/** A screen's header row: back [icon], [title] and an optional [trailingIcon] action. */
@Composable
fun ScreenHeader(
    title: String,
    @DrawableRes icon: Int? = null,
    iconContentDescription: String? = null,
    onIconClick: () -> Unit = {},
    @DrawableRes trailingIcon: Int? = null,
    trailingIconTint: Color = Color.Unspecified,
    onTrailingIconClick: () -> Unit = {},
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            IconButton(onClick = onIconClick) {
                Icon(painterResource(icon), iconContentDescription, tint = aiBlack)
            }
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp).semantics { heading() },
            color = aiBlack,
            style = AITypography.current.h6,
        )
        if (trailingIcon != null) {
            IconButton(onClick = onTrailingIconClick) {
                Icon(painterResource(trailingIcon), null, tint = trailingIconTint)
            }
        }
    }
}
