/*
 * Stacks a grey title above a value row, centred horizontally with 7 dp between them. The value
 * row can start with the multi-flight airline icon. It is a stateless composable driven only by
 * its parameters.
 */
package app.syrirex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.flight.renderAirlineIcon
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiGreyG900

/**
 * isHighlighted is nullable, and only the exact value true counts. With the defaults, showIcon is
 * false, so no icon appears unless a caller asks for one.
 */
@Composable
fun TitleHeader(
    title: String,
    titleData: String,
    showIcon: Boolean = false,
    isHighlighted: Boolean? = true
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(space = 7.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = aiGrey49,
            textAlign = TextAlign.Right,
            style = AITypography.current.bodyMedium
        )
        // The 4 dp spacing only appears when the icon is rendered before the value text. With no
        // icon, the row holds the text alone.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both flags must hold: showIcon true with isHighlighted false or null still hides the
            // icon.
            if (showIcon && isHighlighted == true)
                renderAirlineIcon(com.solvotia.airindia.ui.features.calmeNo.R.drawable.ic_flight_multi_flight)

            Text(
                text = titleData,
                color = aiGreyG900,
                textAlign = TextAlign.Right,
                style = AITypography.current.subTitleSWide2
            )
        }
    }
}
