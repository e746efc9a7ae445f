/*
 * Draws a full-width, tappable card that shows a title and an optional trailing drawable, and
 * calls onClick when tapped. The caller's modifier comes first, so anything it adds sits outside
 * the 24dp/8dp margin. Inside that margin the modifier chain paints, clips, outlines and makes the
 * card clickable before applying the 12dp inner padding.
 */
package app.obrelia.ui

import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import spacer.spacerWidth
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun ClickableTitleRow(
    modifier: Modifier = Modifier,
    icon: Int? = R.drawable.ic_chevron_right_new,
    title: String,
    onClick: () -> Unit,
) {
    // The 24dp value is used both as the horizontal outer margin and as the icon's width and
    // height; the 8dp value sets the vertical margin, the corner radius and the title-to-icon gap.
    val paddingMerged = 24.dp
    val paddingSmall = 8.dp
    // The outer padding comes before clickable, so taps in the margin do nothing. clickable comes
    // after clip, so its ripple stays inside the 8dp rounded corners.
    Row(
        modifier = modifier
            .padding(horizontal = paddingMerged, vertical = paddingSmall)
            .background(color = aiWhite)
            .clip(RoundedCornerShape(paddingSmall))
            .border(
                border = BorderStroke(width = 1.dp, color = aiGrey10),
                shape = RoundedCornerShape(paddingSmall)
            )
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the title all width left after the spacer and icon, which keeps the
        // icon at the end even when the title is short.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = aiBaseBlack,
            textAlign = TextAlign.Start,
            style = AITypography.current.subtitleLN
        )
        // The spacer is added even when icon is null, so the title still ends 8dp before the row's
        // inner edge.
        spacerWidth(width = paddingSmall)
        // Passing null as icon leaves out the Image entirely; the default shows
        // R.drawable.ic_chevron_right_new.
        icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier = Modifier.size(paddingMerged)
            )
        }
    }
}
