/*
 * Builds the flight status screen pieces with Jetpack Compose: a route header card with a state
 * label, the main status card, an aircraft line, a delay badge, and a travel time pill drawn over
 * a dashed line. FlightStatusCard takes one FlightStatusUIData and spreads its departure, arrival,
 * weather and aircraft fields over rows of text. It draws DelayStatusBadge at the top,
 * FlightProgressStatus between the airport codes and AircraftDetailsLine at the bottom. Nullable
 * inputs fall back to empty strings or to elements that are not drawn. Label colors, badge colors
 * and aircraft icons are chosen by enum ordinal, so reordering those enums changes what is shown.
 */
package app.flightstatus.ui

import app.flightstatus2.FlightStatusAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lottie.LottieAnimation as RawAnimation
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.AirCraftDetails
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.CardHeader
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightProgressState
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlue
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiOrange50
import com.solvotia.airindia.ui.ui.theme.aiOrange500
import com.solvotia.airindia.ui.ui.theme.aiRed600Brand
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGrey50
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import components.ResizableText
import components.ScheduleTimeText
import components.TextSizeMode
import aircraft.AircraftModelResolver
import app.flightstatus.ui.TemperatureDisplay.TemperatureRow as WeatherInfo
import status.DelayStatus
import flightstate.FlightArrivalStatusResolver

/** Flight Card Header **/
@Composable
fun FlightCardHeader(header: CardHeader?, isExpanded: Boolean?) {
    // The header is a card with a text column on the left and the state label at the top end. The
    // column's weight of 1f gives it all the width the label does not use.
    Card(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = aiLightOnPrimary
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                // Splitting on single spaces and joining with single spaces gives back the same
                // text, so "New Delhi" stays "New Delhi". A null header or null city gives an
                // empty string.
                val departure = header?.departureCity
                    ?.split(" ")
                    ?.joinToString(" ") { it }
                    ?: ""
                val arrival = header?.arrivalCity
                    ?.split(" ")
                    ?.joinToString(" ") { it }
                    ?: ""
                // The separator is always added, so with both cities missing the route still reads
                // " - ".
                val route = "$departure - $arrival"
                Text(
                    text = route,
                    style = AITypography.current.subTitleM,
                    color = aiRedR500,
                    lineHeight = 14.sp
                )
                // A missing date is drawn as an empty caption, so the column keeps its height and
                // top padding.
                Text(
                    text = header?.date ?: "",
                    modifier = Modifier.padding(top = 8.dp, end = 12.dp),
                    style = AITypography.current.caption,
                    color = aiGreyG900,
                    lineHeight = 14.sp
                )
                // Only an isExpanded of exactly true shows this block; null is treated the same as
                // false.
                AnimatedVisibility(visible = isExpanded == true) {
                    Text(
                        text = "",
                        style = AITypography.current.caption
                    )
                }
            }
            Box(
                modifier = Modifier.padding(8.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // The label is composed only when the header carries a non-null state, so the box
                // may stay empty.
                header?.flightState?.let {
                    FlightStateLabel(it)
                }
            }
        }
    }
}

@Composable
fun FlightStateLabel(
    flightState: String? = null
) {
    // Calling toString on a null state gives the text "null", so the resolver receives "NULL"
    // while the visible text below stays empty.
    val safeState = flightState.toString().uppercase()
    // branches follow the declaration order of the resolved arrival states
    val color = when (FlightArrivalStatusResolver.resolve(safeState)?.ordinal) {

        // Ordinal 0 is drawn red and ordinals 3 and 4 orange. Every other ordinal, and a null
        // result from the resolver, falls to blue.
        0 -> aiRed600Brand
        3,
        4 -> aiOrange

        else -> aiBlue
    }
    // The shown text is the incoming state uppercased, not the resolver's result, so any
    // unrecognised text still appears in blue.
    Text(
        text = flightState?.uppercase() ?: "",
        color = color,
        style = AITypography.current.subtitle_s
    )
}
/** Flight Card **/
@Composable
fun FlightStatusCard(
    data: FlightStatusUIData?,
    isLoading: Boolean,
    onAction: ((FlightStatusAction, Any) -> Unit)? = null,
) {
    // Null data counts as current, not outdated.
    val isOutdated = data?.isOutdatedData ?: false
    // The top padding depends on whether the badge is drawn. With no status and not outdated,
    // DelayStatusBadge draws nothing, so 24dp makes up the space. With either one present, the
    // badge takes that space and only 8dp is added.
    val verticalPadding = if (data?.flightStatusEnum == null && !isOutdated) 24.dp else 8.dp
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = aiLightOnPrimary
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(aiLightOnPrimary)
        ) {
            // isOutdated is passed as selected, so outdated data replaces the status text with the
            // outdated label.
            DelayStatusBadge(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                status = data?.flightStatusEnum,
                selected = isOutdated
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(aiLightOnPrimary)
                    .padding(start = 16.dp, top = verticalPadding, end = 16.dp)
            ) {
                Column(
                    modifier = Modifier.background(aiLightOnPrimary)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each airport code is drawn only when it is present; a missing code
                        // leaves no placeholder, and the progress view widens to fill the gap.
                        val departureCode = data?.departure?.airportCode
                        if (departureCode != null) {
                            Text(
                                text = departureCode,
                                color = aiRedR500,
                                textAlign = TextAlign.Start,
                                style = AITypography.current.h6
                            )
                        }
                        // Weight 1f gives the progress view all the width the two codes leave. A
                        // missing percentage is passed as 0f, which is the start of the route.
                        FlightProgressStatus(
                            Modifier.weight(1f),
                            data?.arrival?.flightDuration,
                            data?.percentageCompleted ?: 0f,
                            data?.progressState
                        )
                        val arrivalCode = data?.arrival?.airportCode
                        if (arrivalCode != null) {
                            Text(
                                text = arrivalCode,
                                color = aiRedR500,
                                textAlign = TextAlign.End,
                                style = AITypography.current.h6
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // A missing value formats as an empty string; the same holds for every
                        // "%s" format in this card.
                        Text(
                            text = String.format("%s", data?.departure?.cityName ?: ""),
                            modifier = Modifier.weight(1f),
                            color = aiTextBody,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.bodyMedium
                        )
                        // Comparing with a non-null enum value proves data is non-null here, so
                        // data.eta needs no safe call. The ETA shows only in flight and only when
                        // it is present.
                        if (data?.progressState == FlightProgressState.IN_FLIGHT) {
                            val eta = data.eta
                            if (eta != null) {
                                Text(
                                    text = stringResource(R.string.ar_est, eta),
                                    modifier = Modifier.weight(1f),
                                    textAlign = TextAlign.Center,
                                    style = AITypography.current.caption,
                                    color = aiGlobalBlack
                                )
                            }
                        }
                        // With the ETA shown, the three weighted texts each take a third of the
                        // row. Without it, the two city names split the row in half.
                        Text(
                            text = String.format("%s", data?.arrival?.cityName ?: ""),
                            modifier = Modifier.weight(1f),
                            color = aiTextBody,
                            textAlign = TextAlign.End,
                            style = AITypography.current.bodyMedium
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Each ScheduleTimeText gets the scheduled time and the updated local
                        // time. The arrival call passes an extra false that the departure call
                        // leaves at its default.
                        ScheduleTimeText(
                            String.format("%s", data?.departure?.time ?: ""),
                            data?.departure?.updatedDepartureLocalTime
                        )
                        ScheduleTimeText(
                            String.format("%s", data?.arrival?.time ?: ""),
                            data?.arrival?.updatedArrivalLocalTime,
                            false
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Dates sit under their times on the left and right; missing dates become
                        // empty strings.
                        Text(
                            text = String.format("%s", data?.departure?.date ?: ""), color = aiTextBody,
                            style = AITypography.current.caption
                        )
                        Text(
                            text = String.format("%s", data?.arrival?.date ?: ""), color = aiTextBody,
                            style = AITypography.current.caption
                        )
                    }
                    // The spacer separates the time and date block from the weather row.
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // While loading, both weather slots show the same raw animation resource
                        // in place of WeatherInfo. The weighted spacer between them keeps origin
                        // at the left edge and destination at the right.
                        if (isLoading) {
                            RawAnimation(
                                modifier = Modifier.wrapContentSize(),
                                rawRes = 2131820569,
                                contentScale = ContentScale.Inside
                            )
                        } else {
                            // WeatherInfo gets the icon, both temperature units and two strings
                            // looked up by numeric resource id. Origin and destination use the
                            // same two ids.
                            WeatherInfo(
                                data?.originWeather?.icon,
                                data?.originWeather?.celsius,
                                data?.originWeather?.fahrenheit,
                                stringResource(2131886449),
                                stringResource(2131886926)
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        if (isLoading) {
                            RawAnimation(
                                modifier = Modifier.wrapContentSize(),
                                rawRes = 2131820569,
                                contentScale = ContentScale.Inside
                            )
                        } else {
                            WeatherInfo(
                                data?.destinationWeather?.icon,
                                data?.destinationWeather?.celsius,
                                data?.destinationWeather?.fahrenheit,
                                stringResource(2131886449),
                                stringResource(2131886926)
                            )
                        }
                    }
                }
            }
            // The lower block holds terminals, airport names and the aircraft line. It is drawn on
            // the default background band, with 10dp of padding above and 8dp below.
            Column(
                modifier = Modifier.background(aiLightOnPrimary)
            ) {
                Column(
                    modifier = Modifier
                        .background(aiLightOnPrimary)
                        .padding(top = 10.dp, bottom = 8.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(aiBackgroundDefault)
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The departure side combines terminal and gate in one annotated text,
                            // while the arrival side shows only its terminal.
                            Text(text = buildAnnotatedString {
                                withStyle(style = AITypography.current.bodyR.toSpanStyle()) {
                                    // Terminal and gate share one line, such as "T3 | 12", with
                                    // the gate in the brand red style; a missing terminal leaves
                                    // only the separator.
                                    append("${data?.departure?.terminal ?: ""} | ")
                                }
                                withStyle(
                                    style = AITypography.current.overLineBrand.toSpanStyle()
                                        .copy(color = aiRedR500)
                                ) {
                                    append(String.format("%s", data?.departure?.gate ?: ""))
                                }
                            })
                            Text(
                                text = String.format("%s", data?.arrival?.terminal ?: ""),
                                style = AITypography.current.bodyR
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Both airport names have a fixed width of 111dp. A long name wraps
                            // within its own side and does not push the other name across the row.
                            Text(
                                text = String.format("%s", data?.departure?.airportName ?: ""),
                                modifier = Modifier
                                    .width(111.dp)
                                    .padding(top = 5.dp),
                                color = aiDarkBlack,
                                style = AITypography.current.bodyNV
                            )
                            Text(
                                text = String.format("%s", data?.arrival?.airportName ?: ""),
                                modifier = Modifier
                                    .width(111.dp)
                                    .padding(top = 5.dp),
                                color = aiDarkBlack,
                                textAlign = TextAlign.End,
                                style = AITypography.current.bodyNV
                            )
                        }
                        // The aircraft line sits in the same band under the airport names and gets
                        // the nullable details unchanged.
                        AircraftDetailsLine(data?.airCraftDetails)
                    }
                }
            }
        }
    }
}

@Composable
fun AircraftDetailsLine(details: AirCraftDetails?) {

    // A null details object leaves both the type and the tail null, and the line below then builds
    // an empty text.
    val aircraftType = details?.aircraftName

    val aircraftTail = details?.aircraftTailNumber

    // The text is built as "type | tail", and the separator is added only when both parts are
    // non-empty. For example, "A320" with "XY-123" gives "A320 | XY-123", only "XY-123" gives
    // "XY-123", and neither gives empty text.
    val aircraftText = buildAnnotatedString {
        if (!aircraftType.isNullOrEmpty()) {
            withStyle(style = AITypography.current.caption.toSpanStyle()) {
                append(aircraftType)
            }
        }
        if (!aircraftType.isNullOrEmpty() && !aircraftTail.isNullOrEmpty()) {
            withStyle(style = AITypography.current.caption.toSpanStyle()) {
                append(" | ")
            }
        }
        if (!aircraftTail.isNullOrEmpty()) {
            withStyle(style = AITypography.current.caption.toSpanStyle()) {
                append(aircraftTail)
            }
        }
    }
    // One tail number is checked first by exact, case-sensitive comparison. It always gets
    // ic_b787, whatever the aircraft name resolves to.
    val iconRes = if (details != null && details.aircraftTailNumber == "VT-RTN") {
        R.drawable.ic_b787
    } else {
        // icons follow the declaration order of the resolved aircraft models
        when (AircraftModelResolver.fromModel(details?.aircraftName?.uppercase() ?: "")?.ordinal) {
            // A null ordinal means the resolver found no model, and that includes a missing name,
            // which is looked up as an empty string. That case gets the unknown icon.
            null -> R.drawable.ic_b_unknown
            // Ordinals 0, 1, 2 and 5 share one icon. The other ordinals map to numeric drawable
            // ids, and any ordinal above 11 uses the last id.
            0, 1, 2, 5 ->
                R.drawable.ic_b737_max
            3 -> 2131231154
            4 -> 2131231149
            6 -> 2131231151
            7 -> 2131231152
            8 -> 2131231475
            9 -> 2131231269
            10 -> 2131231271
            11 -> 2131231153
            else -> 2131231272
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillWidth together with fillMaxWidth scales the icon to the full width less 32dp on
            // each side, and its height follows the image's aspect ratio.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = aircraftText,
                modifier = Modifier.padding(bottom = 16.dp),
                color = aiDarkBlack,
                style = AITypography.current.bodyNV
            )
        }
    }
}


/**Delay Badge**/
@Composable
fun DelayStatusBadge(
    modifier: Modifier ,
    status: DelayStatus?,
    selected: Boolean

) {
    // green for the first, third and fourth declared delay states
    val backgroundColor = when {
        // selected is checked first, so outdated data always gets the light orange background
        // whatever the status is.
        selected -> aiOrange50
        // A null status has a null ordinal, which matches none of these checks, so it falls to
        // orange. In that case the badge is not drawn anyway, because its label is null.
        status?.ordinal == 0 || status?.ordinal == 2 || status?.ordinal == 3 -> aiGreen500
        else -> aiOrange
    }
    // Light orange background with orange text in outdated mode; white text on green or orange
    // otherwise.
    val textColor = if (selected) aiOrange500 else aiWhite
    // The outdated text comes from a string resource and is uppercased at runtime to match the
    // other badge labels.
    val displayText = if (selected) {
        stringResource(id = R.string.outdated_data)
            .uppercase()
    } else {
        status?.label
    }
    // Nothing is drawn when the data is current and the status, or its label, is null; the
    // caller's padding makes up for the missing badge.
    if (displayText != null) {
        // Only the bottom corners are rounded, so the badge looks as if it hangs from the card's
        // top edge.
        Box(
            modifier = modifier.background(
                backgroundColor,
                RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 4.dp, bottomStart = 4.dp)
            )
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 2.dp
                )
            ) {
                // The info icon appears only in outdated mode and sits 4dp to the left of the
                // text.
                if (selected) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_info_fill),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
                Text(
                    text = displayText,
                    color = textColor,
                    style = AITypography.current.overLineN
                )
            }
        }
    }
}

/** Travel Time **/
@Composable
fun TravelTimeBar(
    modifier: Modifier = Modifier,
    travelTime: String,
    backgroundColor: Color = aiCream,

    ) {
    // The divider and the pill are both centred in the same box. The pill's background covers the
    // middle of the dashed line, so the time appears to break it.
    Box(
        modifier = modifier
    ) {
        DashedDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 12.dp),
            color = aiGrey50
        )
        Box(
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(50))
                .align(Alignment.Center)
        ) {
            // The time is held to one line in compact size mode, and an ellipsis is used if it
            // still does not fit.
            ResizableText(
                text = travelTime,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = aiTextHeadingDark,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AITypography.current.overLineN,
                sizeMode = TextSizeMode.Compact
            )
        }
    }
}

/**Dashed Divider **/
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color
) {

    // Canvas sizes are in pixels, not dp, so the dashes look shorter on denser screens.
    val dashSize = 8f
    val gapSize = 8f

    // The intervals alternate drawn and skipped lengths, 8 px on and 8 px off. A phase of 0f
    // starts the line with a full dash.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(dashSize, gapSize),
        0f
    )

    // fillMaxWidth is applied here too, so the line spans the full width even when the caller's
    // modifier does not ask for it.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
    ) {

        // The line runs along y = 0 across the measured width. With a 4 px stroke centred on that
        // line, half of its thickness lies above the canvas top.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = 4f,
            pathEffect = pathEffect
        )
    }
}
