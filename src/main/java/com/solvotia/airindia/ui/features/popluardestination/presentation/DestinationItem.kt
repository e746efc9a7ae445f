/*
 * Draws one clickable destination row: city and airport name stacked on the left in white, a
 * tinted icon on the right, and a divider beneath unless isLastItem is set.
 */
package com.solvotia.airindia.ui.features.popluardestination.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.destinationDividerColor

/**
 * flightIcon defaults to the flight drawable, and onClick defaults to doing nothing, so a row
 * without a handler still shows click feedback but triggers no action.
 */
@Composable
fun DestinationItem(
    modifier: Modifier = Modifier,
    destinationCity: String,
    airportName: String,
    flightIcon: Painter = painterResource(id = R.drawable.baseline_flight_24),
    iconContentDescription: String? = null,
    dividerColor: Color = destinationDividerColor,
    onClick: () -> Unit = {},
    isLastItem: Boolean = false
) {
    val typography = AITypography.current
    // The click modifier is on the outer column, so a tap anywhere in the row, including the
    // divider area, calls onClick.
    androidx.compose.foundation.layout.Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Main content row
        androidx.compose.foundation.layout.Row(
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f lets the text column take all width the icon leaves, which pushes the icon
            // to the end of the row.
            androidx.compose.foundation.layout.Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = destinationCity,
                    style = typography.bodyMedium,
                    color = aiWhite
                )
                Text(
                    text = airportName,
                    style = typography.airportTextDestination,
                    color = aiWhite
                )
            }
            // The tint recolours the whole painter to aiWhite, whatever colours the drawable has.
            androidx.compose.material3.Icon(
                painter = flightIcon,
                contentDescription = iconContentDescription,
                modifier = Modifier.padding(12.dp),
                tint = aiWhite
            )
        }

        // Divider for all items except the last one
        if (!isLastItem) {
            // The 24 dp side insets match the text column padding, so the divider lines up with
            // the text; the 16 dp top padding separates it from the row.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 16.dp),
                thickness = 1.dp,
                color = dividerColor
            )
        }
    }
}
