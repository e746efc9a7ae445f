package topbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiGreyDivider

/** Top bar with only a navigation icon, and a divider under it when [showDivider]. */
@Composable
fun TopBar(
    @DrawableRes navigationIcon: Int,
    navigationIconTint: Color,
    onNavigationClick: () -> Unit,
    backgroundColor: Color = Color.Transparent,
    showDivider: Boolean = true,
) {
    Column(Modifier.fillMaxWidth().background(backgroundColor)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            IconButton(onClick = onNavigationClick) {
                Icon(painterResource(navigationIcon), null, tint = navigationIconTint)
            }
        }
        if (showDivider) HorizontalDivider(color = aiGreyDivider)
    }
}
