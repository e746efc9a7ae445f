/*
 * Renders one flight leg as an elevated card with a header row holding the flight number, followed
 * by three stacked rows built by airportCityCodes, flightDuration and airportNames. flightCard is
 * the entry point and passes its isDisabled flag down, so each row can switch to gray text. A tap
 * on the card either runs the caller's onLegItemClicked or, for a disabled leg, may show a toast.
 * flightDuration places a centered duration label over a dashedDivider. Nothing is held as state
 * here: every value arrives as a parameter and is read again on each recomposition.
 */
package app.flightstatus.ui

import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toPascalCase
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiBlackLow
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiGray
import com.solvotia.airindia.ui.ui.theme.AiLightGray
import com.solvotia.airindia.ui.ui.theme.AiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.AiTransparent

/**
 * Draws a single gray horizontal dashed line along the top edge of whatever area the modifier
 * gives the canvas.
 */
@Composable
fun dashedDivider(modifier: Modifier = Modifier.fillMaxWidth()) {
    // These are alternating on/off lengths in pixels, not dp: 10 px of dash, then 10 px of gap.
    val pathEffect = floatArrayOf(10f, 10f)
    // With only fillMaxWidth and no height, the canvas measures zero tall, so the line sits at y =
    // 0 of its slot.
    Canvas(modifier = modifier) {
        drawLine(
            color = Color.Gray,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = PathEffect.dashPathEffect(pathEffect)
        )
    }
}

/**
 * Places departure at the left end and arrival at the right end of one row, and both turn gray
 * when isDisabled is true.
 */
@Composable
fun airportNames(
    departureAirportName: String,
    arrivalAirportName: String,
    isDisabled: Boolean
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text= departureAirportName.toPascalCase().toString(),
            style = AITypography.current.bodyMedium,
            color = if (isDisabled) AiGray else AiBlack,
            textAlign = TextAlign.Start
        )

        Text(
            text= arrivalAirportName.toPascalCase().toString(),
            style = AITypography.current.bodyMedium,
            color = if (isDisabled) AiGray else AiBlack,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Builds the full leg card. showToast matters only when isDisabled is true, and onLegItemClicked
 * is never called for a disabled leg.
 */
@Composable
fun flightCard(
    flightNumber: String,
    departureAirportCode: String,
    departureCityName: String,
    arrivalAirportCode: String,
    arrivalCityName: String,
    arrivalTimeStamp: String,
    departureTimeStamp: String,
    onLegItemClicked: () -> Unit,
    isDisabled: Boolean,
    showToast: Boolean = false
) {
    val context = LocalContext.current
    // Disabled legs get a different card background as well as gray text in the rows below.
    val containerColor = if (!isDisabled) AiLightOnPrimary else AiDarkDisabledWhite
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 4.dp).clickable {
                if (!isDisabled) {
                    onLegItemClicked()
                } else {
                    // A disabled leg only explains itself via a toast, chosen by the flight number prefix
                    if (showToast) {
                        // The prefix check requires more than two characters, so a flight number
                        // of exactly "AI" shows no toast. "AI101" shows the
                        // flight_no_details_error_dom string, and "XY12" shows the
                        // flight_no_details_error_for_intl string.
                        if (flightNumber.length > 2) {
                            if(flightNumber.substring(0,2) == "AI") {
                                Toast.makeText(context, context.getString(R.string.flight_no_details_error_dom), Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, context.getString(R.string.flight_no_details_error_for_intl), Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            },
        colors = CardDefaults.cardColors(containerColor = containerColor),
        shape = RoundedCornerShape(4.dp),
        elevation = CardDefaults.cardElevation(8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(AiTransparent)
                .clip(RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Flight numbers with the "AI" prefix get the airline logo in front
                if(flightNumber.length > 2) {
                    // This uses the same prefix rule as the toast branch: only numbers longer than
                    // two characters that start with uppercase "AI" get the image and a light-gray
                    // bar. The comparison is case-sensitive, so "ai101" does not match.
                    if(flightNumber.substring(0, 2) == "AI") {
                        Image(
                            painter = painterResource(2131231558),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp)
                        )
                        Text(
                            text = "|",
                            modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                            style = AITypography.current.subTitleM,
                            color = AiLightGray
                        )
                    }
                }
                // The flight number is always shown, after the optional image and bar.
                Text(
                    text = flightNumber,
                    style = AITypography.current.subTitleM,
                    color = if (isDisabled) AiGray else AiBlackLow,
                )

            }

            Column(
                modifier = Modifier.padding(top=16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start) {
                // The call order sets the vertical layout: codes on top, the duration line in the
                // middle and names at the bottom.
                airportCityCodes(departureAirportCode, arrivalAirportCode, isDisabled)
                flightDuration(departureTimeStamp, arrivalTimeStamp, isDisabled)
                airportNames(departureCityName, arrivalCityName, isDisabled)
            }
        }
    }
}

@Composable
fun flightDuration(
    departureTimeStamp: String,
    arrivalTimeStamp: String,
    isEnabled: Boolean
) {

    // The 48 dp side padding shortens the dashed line so it spans only the middle of the card's
    // width.
    Box(modifier = Modifier.fillMaxWidth().padding(start = 48.dp, end = 48.dp),
        contentAlignment = Alignment.Center) {

        // Box draws its children in order, so the divider goes first and the card below paints
        // over its center.
        dashedDivider(Modifier.fillMaxWidth())

        // Zero elevation and an opaque container color make the label look like a gap cut into the
        // dashed line.
        Card(
            modifier = Modifier.wrapContentWidth(),
            colors = CardDefaults.cardColors(containerColor = AiLightOnPrimary),
            elevation = CardDefaults.cardElevation(0.dp),
        )
        {
            // Both timestamps are parsed with the pattern yyyyMMddHHmmss, so they must be 14-digit
            // strings in that form. A null result becomes an empty label, but the padded card
            // still draws and leaves a small blank patch on the line.
            val duration = DateUtils.getTimeDurationDifferenceBetweenTwoTime(departureTimeStamp,arrivalTimeStamp,"yyyyMMddHHmmss")
            Text(
                text = duration?:"",
                modifier = Modifier.padding(4.dp),
                style = AITypography.current.overLine,
            )
        }

    }

}

/**
 * Uses the same split row and gray rule as airportNames, but shows uppercased codes in the larger
 * h6 style.
 */
@Composable
fun airportCityCodes(
    departureAirportCityCode: String,
    arrivalAirportCityCode: String,
    isDisabled: Boolean
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kotlin's uppercase() ignores the device locale, so codes render the same in every device
        // language.
        Text(
            text = departureAirportCityCode.uppercase(),
            style = AITypography.current.h6,
            color = if (isDisabled) AiGray else AiBlack,
            textAlign = TextAlign.Start
        )

        Text(
            text = arrivalAirportCityCode.uppercase(),
            style = AITypography.current.h6,
            color = if (isDisabled) AiGray else AiBlack,
            textAlign = TextAlign.End
        )
    }

}
