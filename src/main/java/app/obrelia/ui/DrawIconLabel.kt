/*
 * Lays out an image loaded asynchronously from the icon string beside a themed text label, both
 * centered vertically in one row.
 */
package app.obrelia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiHeadingDark

@Composable
fun drawIconLabel(
    modifier: Modifier = Modifier,
    icon: String,
    label: String,
    contentDescription: String? = null
) {

    // The padding goes after the caller's modifier, so it adds 24dp at start, end and bottom but
    // none on top, and the two items sit 8dp apart.
    Row(
        modifier = modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads the image from the icon value into a fixed 24dp box; a null
        // contentDescription leaves the image unlabeled for accessibility.
        AsyncImage(
            model = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            alignment = Alignment.Center,
        )
        Text(
            text = label,
            color = AiHeadingDark,
            style = AITypography.current.subTitleNV
        )
    }
}
