/*
 * Lays out one full-width row: a left group with an optional airport code label, a separator dot,
 * a 4dp spacer and an optional meals label, then a calendar icon at the end. The style and color
 * arguments apply to both labels, each falling back to a theme default when null.
 */
package app.dining2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey80
import com.solvotia.airindia.ui.ui.theme.aiRed500

@Composable
fun showSubtitledLabels(
    textStyleForLabels: TextStyle? = null,
    textColorForLabels: Color? = null,
    airportCodeLabel: String? = null,
    mealsLabel: String? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the left group all the width left after the calendar icon is measured,
        // pushing the icon to the row's end.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null airport code drops its text, but the separator and spacer below still render,
            // so the row can start with a bare dot.
            airportCodeLabel?.let {
                // A null color falls back to aiRed500 and a null style to subtitle_s. The meals
                // label uses the same fallbacks.
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = it,
                    color = textColorForLabels ?: aiRed500,
                    style = textStyleForLabels ?: AITypography.current.subtitle_s
                )
            }
            // The separator is always tinted aiGrey80, so it does not follow a custom label color.
            Image(
                painter = painterResource(id = R.drawable.ic_seperator),
                contentDescription = null,
                modifier = Modifier.size(8.dp),
                colorFilter = ColorFilter.tint(aiGrey80)
            )
            Spacer(modifier = Modifier.size(4.dp))

            // With both labels null, only the dot and the 4dp gap remain before the icon.
            mealsLabel?.let {
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = it,
                    color = textColorForLabels ?: aiRed500,
                    style = textStyleForLabels ?: AITypography.current.subtitle_s
                )
            }
        }
        // No size modifier is set, so the icon keeps the drawable's intrinsic size.
        Image(
            painter = painterResource(id = R.drawable.calendar_airindia_icon),
            contentDescription = null,
        )
    }
}
