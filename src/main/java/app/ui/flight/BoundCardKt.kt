/*
 * Draws a card summarising one flight bound with Jetpack Compose, filled from a BoundSpecificData
 * and a status label. From top to bottom, BoundCard stacks these rows: the departure and arrival
 * codes with a stops-and-duration strip between them, the two formatted dates, a weather and
 * temperature group for each end, and a coloured status badge. BoundCard works out the badge
 * colour and the stop label itself. It hands the strip to StopsInfo and each weather group to
 * TemperatureRow. Those two helpers emit loose children with no container of their own, so they
 * only lay out correctly when called inside a Row, which BoundCard supplies.
 */
package app.ui.flight

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.BoundSpecificData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiButtonBackground
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiRed400
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.destinationDividerColor

/**
 * Shows one bound as a tappable card. hasBorder adds a 1dp outline. onClick defaults to a no-op,
 * so the card still reacts to taps when no handler is given.
 */
@Composable
fun BoundCard(
    hasBorder : Boolean,
    data: BoundSpecificData,
    boundStatus : String,
    index : Int,
    onClick : () -> Unit = { }
) {

    // Status badge colour, matched against the localized status labels
    val color = if (boundStatus == stringResource(R.string.cancelled)) {
        aiRed400
    } else if (boundStatus == stringResource(R.string.completed)) {
        aiGreen500
    } else if (boundStatus == stringResource(R.string.processing)) {
        aiBlack
    } else {
        // Any status that matches none of the three labels gets orange, and so does an empty
        // status. For an empty status the badge background below is switched to transparent, so
        // the orange never shows.
        aiOrange
    }

    // The border argument is null when hasBorder is false, which leaves only the 5dp elevation
    // shadow to set the card off.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = aiWhite,
        border = if (hasBorder) BorderStroke(1.dp, aiButtonBackground) else null,
        elevation = 5.dp
    ) {
        // clickable comes before padding, so the padded margin also counts as part of the tap
        // area. The bottom padding is 0 so the status badge sits flush on the card's lower edge,
        // which is why only its top corners are rounded.
        Column(
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .clickable(onClick = onClick)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
        ) {

            // SpaceBetween together with the weighted middle Row pins the departure code to the
            // left edge and the arrival code to the right edge, while the strip takes all the
            // width left between them.
            Row(
                Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = data.departureCode,
                    color = aiBaseBlack,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.subTitleSWide1
                )
                // weight(1f) lets this Row absorb the free width. StopsInfo's loose children are
                // placed into it, in order, vertically centred.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The number of stops is the number of legs minus one. One leg gives the
                    // lowercased direct label, and three legs format the stops string with 2. An
                    // empty leg list takes the else branch and formats -1.
                    val stopsNumberText = if (data.legSpecificData.size == 1) {
                        stringResource(R.string.direct).lowercase()
                    } else {
                        stringResource(R.string.stops, (data.legSpecificData.size - 1)).lowercase()
                    }

                    // Arguments go duration first, then the stop label, matching StopsInfo's
                    // parameter order.
                    StopsInfo(data.duration, stopsNumberText)
                }

                Text(
                    text = data.arrivalCode,
                    color = aiBaseBlack,
                    textAlign = TextAlign.End,
                    style = AITypography.current.subTitleSWide1
                )
            }


            Spacer(modifier = Modifier.height(8.dp))

            Row(
                Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both date texts carry weight 1f, so each one gets exactly half the row. The
                // departure date is aligned to the start and the arrival date to the end, so they
                // sit under their airport codes. The same two patterns are passed for both dates.
                // A null result from DateUtils renders as an empty string instead of failing.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = DateUtils.convertTimestampToString(
                        data.departureDate,
                        "EEE, dd MMM",
                        "yyyyMMddHHmmss"
                    ) ?: "",
                    color = destinationDividerColor,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.bodyR
                )
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = DateUtils.convertTimestampToString(
                        data.arrivalDate,
                        "EEE, dd MMM",
                        "yyyyMMddHHmmss"
                    ) ?: "",
                    color = destinationDividerColor,
                    textAlign = TextAlign.End,
                    style = AITypography.current.bodyR
                )
            }

            Spacer(modifier = Modifier.height(4.dp))
            Row(
                Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Called once per end of the bound, with the same localized Celsius and Fahrenheit
                // unit labels each time.
                TemperatureRow(
                    data.departureWeatherIcon,
                    data.departureTemperatureCelcius,
                    data.departureTemperatureFahrenheit,
                    stringResource(R.string.celsius),
                    stringResource(R.string.fahrenheit)
                )
                // This weighted Spacer takes all the spare width. That pushes the arrival group to
                // the right edge even though the row's arrangement is Center.
                Spacer(modifier = Modifier
                    .weight(1f))
                TemperatureRow(
                    data.arrivalWeatherIcon,
                    data.arrivalTemperatureCelcius,
                    data.arrivalTemperatureFahrenheit,
                    stringResource(R.string.celsius),
                    stringResource(R.string.fahrenheit)
                )
            }

            Spacer(modifier = Modifier.height(5.dp))


            Row(
                Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The status badge has 4dp rounded top corners and a square bottom, so it reads as
                // a tab rising from the card's unpadded bottom edge. The background is transparent
                // when the status is empty. The text is then empty too, and the badge shrinks to
                // little more than its 2dp vertical padding.
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 4.dp,
                                topEnd = 4.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .background(
                            if (boundStatus.isNotEmpty()) color else aiTransparent,
                            RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        Modifier
                            .padding(
                                start = 10.dp,
                                top = 2.dp,
                                end = 10.dp,
                                bottom = 2.dp
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The status is shown in upper case, while the colour choice above
                        // compares the label as given, so case changes here do not affect the
                        // match.
                        Text(
                            modifier = Modifier,
                            text = boundStatus.uppercase(),
                            color = aiWhite,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.overLineBrand
                        )

                    }
                }
            }
        }
    }
}


/**
 * Emits, in this order, a 9dp gap, a direct-flight icon, the stop label, a dot, the duration and a
 * duration icon. The inner gaps are 5, 4, 4 and 5dp and there is a closing 9dp gap, so the strip
 * is symmetric. The caller lowercases the stop label.
 */
@Composable
fun StopsInfo(duration : String, stopCount : String) {

    Spacer(modifier = Modifier.width((9f).dp))
    Image(painter = painterResource(id = R.drawable.ic_direct_flight), contentDescription = null)
    Spacer(modifier = Modifier.width((5f).dp))
    Text(
        text = stopCount,
        color = aiGray,
        style = AITypography.current.textSmall
    )
    Spacer(modifier = Modifier.width((4f).dp))
    Image(painter = painterResource(id = R.drawable.ic_stopover_dot), contentDescription = null)
    Spacer(modifier = Modifier.width((4f).dp))
    // The duration is lowercased here rather than by the caller, unlike the stop label.
    Text(
        text = duration.lowercase(),
        color = aiGray,
        style = AITypography.current.textSmall
    )
    Spacer(modifier = Modifier.width((5f).dp))
    Image(painter = painterResource(id = R.drawable.ic_flight_duration), contentDescription = null)
    Spacer(modifier = Modifier.width((9f).dp))

}

/**
 * Emits the weather icon followed by "reading, degree sign, unit" twice, Celsius then Fahrenheit,
 * divided by a bar. A null reading shows "--" so the layout keeps its shape when data is missing.
 */
@Composable
fun TemperatureRow(
    weatherIcon: String?, temperatureCelcius: String?, temperatureFahrenheit: String?,
    degreeUnitCelsius: String,
    degreeUnitFahrenheit: String
) {
    // A null icon URL falls back to the bundled sun drawable. The same drawable is used as the
    // placeholder, the error image and the fallback, so the 20dp slot shows a sun while loading
    // and after a failed load. Crop fills the square without distortion.
    AsyncImage(
        model = weatherIcon ?: R.drawable.sun_one,
        placeholder = painterResource(id = R.drawable.sun_one),
        error = painterResource(id = R.drawable.sun_one),
        fallback = painterResource(id = R.drawable.sun_one),
        contentScale = ContentScale.Crop,
        contentDescription = null,
        filterQuality = FilterQuality.High,
        modifier = Modifier
            .size(20.dp)
    )
    Text(
        modifier = Modifier.padding(start = 4.dp),
        text = temperatureCelcius ?: "--",
        color = aiTextSecondaryBody,
        textAlign = TextAlign.Start,
        style = AITypography.current.bodyR
    )
    // The degree sign comes from a string resource in the default text colour, which sets it apart
    // from the secondary colour used for the reading.
    Text(
        text = stringResource(R.string.degree),
        color = aiTextDefault,
        textAlign = TextAlign.Start,
        style = AITypography.current.bodyR
    )
    Text(
        modifier = Modifier.padding(start = 2.dp),
        text = degreeUnitCelsius,
        color = aiTextSecondaryBody,
        textAlign = TextAlign.Start,
        style = AITypography.current.bodyR
    )

    // A literal bar separates the Celsius and Fahrenheit groups. It is not localized.
    Text(
        modifier = Modifier.padding(start = 2.dp),
        text = "|",
        color = aiTextSecondaryBody,
        textAlign = TextAlign.Start,
        style = AITypography.current.bodyR
    )
    Text(
        modifier = Modifier.padding(start = 4.dp),
        text = temperatureFahrenheit ?: "--",
        color = aiTextSecondaryBody,
        textAlign = TextAlign.Start,
        style = AITypography.current.bodyR
    )
    // The Fahrenheit group repeats the Celsius layout: the degree sign without padding, then the
    // unit with 2dp start padding.
    Text(
        text = stringResource(R.string.degree),
        color = aiTextDefault,
        textAlign = TextAlign.Start,
        style = AITypography.current.bodyR
    )
    Text(
        modifier = Modifier.padding(start = 2.dp),
        text = degreeUnitFahrenheit,
        color = aiTextSecondaryBody,
        textAlign = TextAlign.Start,
        style = AITypography.current.bodyR
    )


}
