package toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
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
import com.solvotia.airindia.ui.ui.theme.aiGreyDivider

/** Top bar: navigation icon ([icon] or [iconId]) with [title], and a divider under it when [showDivider]. */
@Composable
fun TopBar(
    @DrawableRes icon: Int? = null,
    @DrawableRes iconId: Int? = null,
    iconTint: Color = aiBlack,
    onIconClick: () -> Unit = {},
    title: String = "",
    onActionClick: () -> Unit = {},
    showDivider: Boolean = true,
    backgroundColor: Color = Color.Transparent,
    titleColor: Color = aiBlack,
) {
    Column(Modifier.fillMaxWidth().background(backgroundColor)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            val nav = icon ?: iconId
            if (nav != null) {
                IconButton(onClick = onIconClick) {
                    Icon(painterResource(nav), null, tint = iconTint)
                }
            }
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 8.dp).semantics { heading() },
                color = titleColor,
                style = AITypography.current.h6,
            )
        }
        if (showDivider) HorizontalDivider(color = aiGreyDivider)
    }
}
