/*
 * Renders a tappable widget button that shows the plane drawable on the theme's dark primary color
 * and calls onIconClick when tapped.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AiPrimaryDark

@Composable
fun IconButton(
    modifier: GlanceModifier = GlanceModifier,
    onIconClick: () -> Unit,
) {
    // Background, corner radius and click handling are appended after the caller's modifier, so
    // any size set there comes first. A 100.dp radius fully rounds the row whenever its sides are
    // under 200.dp.
    Row(
        modifier = modifier.background(AiPrimaryDark).cornerRadius(100.dp).clickable { onIconClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // FillBounds stretches the image to the row's bounds, and the empty content description
        // gives accessibility services no label.
        Image(
            provider = ImageProvider(R.drawable.ic_plane),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )
    }

}
