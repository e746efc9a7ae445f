/*
 * Shows one row made of a remote image and a label on a rounded background. Each row adds only top
 * spacing, so rows stacked in a column end up 8dp apart.
 */
package app.obrelia.ui

import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiHeadingDark

@Composable
fun IconLabelRow(
    modifier: Modifier = Modifier,
    icon: String,
    label: String,
    imgAlt: String? = null
) {
    // Inner start padding is 24dp - 8dp = 16dp. The end padding is 8dp and the top and bottom
    // padding are each 12dp.
    val paddingMerged = 24.dp
    val paddingSmall = 8.dp
    val paddingMedium = 12.dp

    // fillMaxWidth is applied before the outer padding, so the background sits 24dp in from each
    // side of the full width. No bottom outer padding is set.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = paddingMerged,
                end = paddingMerged,
                top = paddingSmall
            )
            .background(
                color = aiBackgroundDefault,
                shape = RoundedCornerShape(paddingSmall)
            )
            .padding(
                start = paddingMerged.minus(8.dp),
                top = paddingMedium,
                end = paddingSmall,
                bottom = paddingMedium
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(paddingSmall)
    ) {
        // Coil loads the image from the icon string. It is centred vertically within the row,
        // while the row's Top alignment keeps a multi-line label anchored at the top.
        AsyncImage(
            model = icon,
            contentDescription = imgAlt,
            modifier = Modifier
                .size(paddingMerged)
                .align(Alignment.CenterVertically)
        )
        // The label has no weight, so long text wraps within the width left after the 24dp icon
        // and the 8dp gap.
        Text(
            text = label,
            color = aiHeadingDark,
            style = AITypography.current.subTitleNV
        )
    }
}
