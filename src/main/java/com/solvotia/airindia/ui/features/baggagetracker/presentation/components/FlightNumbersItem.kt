/*
 * Lists flight numbers top to bottom, one Row per entry, each as black subtitle_s text. Every
 * entry except the last is followed by a small polygon image. An empty list renders nothing.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack

@Composable
fun FlightNumbersItem(flightNumber: List<String>, airlineIcon:String?= null) {
    // The early return emits no Column, so an empty list takes no space in the caller's layout.
    if(flightNumber.isEmpty())return
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // For example, with ["AI101", "AI202"], index 0 gets its text, a gap and the polygon,
        // while index 1 equals size-1 and gets only its text and gap.
        flightNumber.forEachIndexed { index, it ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = it ?:"",
                    color = aiBlack,
                    style = aITypography.current.subtitle_s
                )
                Spacer(Modifier.size(4.dp))
                // Separator between consecutive flight numbers
                if(index != flightNumber.size-1) {
                    Image(
                        painter = painterResource(id = R.drawable.polygon),
                        contentDescription = null,
                        modifier = Modifier.size(6.dp)
                    )
                    // This gap after the polygon is added only together with the polygon, so the
                    // last row ends at the first gap.
                    Spacer(Modifier.size(4.dp))
                }
            }
        }
    }
}
