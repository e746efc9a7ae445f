/*
 * Shows a full-width row, placed 16dp below what precedes it, with a decorative illustration
 * followed by the localized no-data caption, both centered horizontally and vertically.
 */
package app.flightstatus.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import androidx.compose.material.Text

@Composable
fun EmptyState() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null description keeps the image out of accessibility output, so the caption alone
        // carries the message.
        Image(
            painter = painterResource(id = R.drawable.ic_empty),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // The 4dp start padding is the only gap between the image and the caption, since the row
        // adds no spacing of its own.
        Text(
            text = stringResource(id = R.string.no_data_found),
            style = aITypography.current.caption,
            color = aiDarkBlack,
            modifier = Modifier.padding(start = 4.dp),
            textAlign = TextAlign.Start
        )
    }
}
