/*
 * Shows a localized label next to a caller-supplied days value, centred in one row. The row sits
 * inside a full-width box whose outline is a dashed rounded rectangle drawn behind the content, so
 * the outline adds nothing to the layout size.
 */
package app.ui.flight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiTextBodyLight

@Composable
internal fun DaysCard(daysText: String) {
    // Dashes are 10px long with 10px gaps, and phase 0 starts on a dash. Width and dash lengths
    // are raw pixels, not dp, so they look thinner on denser screens.
    val strokeStyle = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), phase = 0f)
    )
    // Padding comes before drawBehind, so the dashed outline is drawn inside the 10dp/14dp inset
    // rather than at the box's outer edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 14.dp)
            .drawBehind {
                // With no size given, the rectangle covers the whole padded draw area. The 8dp
                // radius is converted to pixels inside the draw scope.
                drawRoundRect(
                    color = aiGray,
                    style = strokeStyle,
                    cornerRadius = CornerRadius(8.dp.toPx())
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The row's own padding keeps the text 10dp horizontally and 14dp vertically inside the
        // dashed outline.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.only_xyz_days_left),
                color = aiTextBodyLight,
                textAlign = TextAlign.Start,
                style = AITypography.current.overLineN,
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = daysText,
                color = aiBlackSubTitle,
                textAlign = TextAlign.Start,
                style = AITypography.current.subTitleSN,
            )
        }
    }
}
