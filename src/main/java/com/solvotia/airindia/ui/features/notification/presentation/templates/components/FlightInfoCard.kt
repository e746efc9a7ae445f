/*
 * Renders a flight route summary for a notification template. It draws a row of origin and
 * destination codes on either side of an airplane icon, a row with the two city names, and an
 * optional row with departure and arrival times. One isCancelled flag drives all the cancellation
 * cues: the whole column drops to 30% opacity, every Text gets a strikethrough, the icon drawable
 * switches and the destination code turns aiGlobalBlack. The flag defaults to true, so a caller
 * that omits it gets the cancelled look. A null code or city falls back to the shared dash string.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark

@Composable
fun FlightInfoCard(
    boardingPoint: String?,
    destinationPoint: String?,
    boardingCity: String?,
    destinationCity: String?,
    flightDepartureTime: String?,
    flightArrivalTime: String?,
    isCancelled: Boolean = true,
) {
    val typography = AITypography.current

    // Cancelled flights are shown faded out
    val alphaValue = if (isCancelled) Modifier.alpha(0.3f) else Modifier

   // Every Text below uses this value, so when the flight is cancelled the codes, cities and times
   // are all struck through.
   val textDecoration =
       if (isCancelled) TextDecoration.LineThrough else TextDecoration.None

    val airplaneIcon = if (isCancelled) R.drawable.ic_airplane_up else R.drawable.ic_airplane_down

    // The alpha modifier sits on this outer Column, so the fade covers all rows and the icon
    // together rather than each child separately.
    Column(
        modifier = alphaValue,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = boardingPoint ?: stringResource(R.string.common_dash),
                modifier = Modifier.wrapContentHeight().padding(top = 20.dp, end = 35.dp),
                style = typography.h6,
                color = aiTextHeadingDark,
                textDecoration = textDecoration
            )
            // weight(1f) makes the icon take all the width left between the two codes, and
            // FillBounds stretches it to that box. The 35.dp paddings on the codes therefore set
            // the gap around it.
            Image(
                painter = painterResource(id = airplaneIcon),
                contentDescription = null,
                modifier = Modifier.size(30.dp).weight(1f),
                contentScale = ContentScale.FillBounds
            )
            // Unlike the origin code, this code switches colour when the flight is cancelled, and
            // the column alpha still fades it like everything else.
            Text(
                text = destinationPoint ?: stringResource(R.string.common_dash),
                modifier = Modifier.wrapContentHeight().padding(start = 35.dp, top = 20.dp),
                style = typography.h6,
                color = if(isCancelled) aiGlobalBlack else aiTextHeadingDark,
                textDecoration = textDecoration
            )
        }
        // SpaceBetween pins the two city names to the left and right edges, so they sit under the
        // codes in the row above.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = boardingCity ?: stringResource(R.string.common_dash),
                modifier = Modifier.wrapContentHeight().padding(top = 4.dp),
                style = typography.overLineNLarge,
                textDecoration = textDecoration,
                color = aiGreyG900
            )
            Text(
                text = destinationCity ?: stringResource(R.string.common_dash),
                modifier = Modifier.wrapContentHeight().padding(top = 4.dp),
                style = typography.overLineNLarge,
                textDecoration = textDecoration,
                color = aiGreyG900
            )
        }

        // The nested lets need both times to be non-null. If either is null, for example a
        // departure time with no arrival time, the whole time row is left out rather than showing
        // a dash.
        flightDepartureTime?.let {
            flightArrivalTime?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = flightDepartureTime,
                        modifier = Modifier.wrapContentHeight().padding(top = 4.dp),
                        style = typography.overLineNLarge,
                        textDecoration = textDecoration,
                        color = aiGreyG900
                    )
                    Text(
                        text = flightArrivalTime,
                        modifier = Modifier.wrapContentHeight().padding(top = 4.dp),
                        style = typography.overLineNLarge,
                        textDecoration = textDecoration,
                        color = aiGreyG900
                    )
                }
            }
        }
    }
}
