package app.syrirex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiSpanTextGrey

/**
 * A composable that displays a row containing a text label and an accompanying icon.
 *
 * @param scannedType The label or title describing the type of scanned item.
 * @param iconRes The drawable resource ID of the icon to display.
 */
@Composable
fun ScannedTypeRow(
    iconRes: Int,
    scannedType: String
) {
    val subTitleMNR = AITypography.current.subTitleMNR
    // The label comes before the icon, with only a 1dp gap between them.
    Row (
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(
            text = scannedType,
            color = aiSpanTextGrey,
            style = subTitleMNR
        )
        // ContentScale.None draws the drawable unscaled and centred in 24dp, so a larger one is
        // cropped.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.None
        )
    }
}
