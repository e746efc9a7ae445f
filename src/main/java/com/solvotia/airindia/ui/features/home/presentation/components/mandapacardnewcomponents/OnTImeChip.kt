/*
 * Draws a green pill-shaped chip holding the white "on time" label, which comes from string
 * resources. The chip has no state or input besides the caller's modifier.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun FlightOnTimeChip(
    modifier: Modifier = Modifier
) {
    // Padding comes before background, so the 16 dp top and end gap stays outside the green fill
    // and works as a margin. RoundedCornerShape(100) is a percentage, which gives the chip fully
    // rounded ends.
    Box(
        modifier = modifier
            .padding(top = 16.dp, end = 16.dp)
            .background(
                color = aiGreen500,
                shape = RoundedCornerShape(100)
            ),
        contentAlignment = Alignment.Center
    ) {
        // This 8 dp horizontal and 3 dp vertical padding sits inside the pill and sets its size
        // around the label.
        Text(
            modifier = Modifier.padding(8.dp, 3.dp),
            text = stringResource(R.string.text_flight_on_time),
            style = AITypography.current.overLine,
            color = aiWhite
        )
    }
}
