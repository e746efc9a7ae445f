/*
 * Renders a clickable flight-status card in Compose, built from the small row composables defined
 * alongside it. showFlightCard picks one leg of a FlightData by a 1-based index, formats that
 * leg's times and dates, derives a progress fraction and a FlightProgressState from its total and
 * remaining durations, and picks a status line and icon from the resolved FlightArrivalStatus. It
 * then calls the header, separator, progress row, city pair, time/date row and timer strip in that
 * order, and that order is the top-to-bottom order on screen. Tapping the card passes a
 * FlightStatusRequest covering the whole journey to onCardClick.
 */
package flightstatus.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightProgressState
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiBlue
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiRed600Brand
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyDividerLight
import app.flightstatus.ui.dashedDivider as FlightCardSeparator
import flightstate.FlightProgressCalculator
import app.flightstatus.ui.FlightProgressStatus
import status.FlightArrivalStatus
import flightstate.FlightArrivalStatusResolver
import flightstate.FlightStateType
import flightstate.FlightStateTypeParser

@Composable
fun showTextPair(startText: String?, endText: String?) {
    // SpaceBetween pushes the first text to the left edge and the second to the right. A null
    // value simply omits its Text, so a lone start text stays left and a lone end text moves to
    // the left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        startText?.let {
            Text(text = it, color = aiBlack, style = AITypography.current.bodyR)
        }
        endText?.let {
            Text(text = it, color = aiBlack, style = AITypography.current.bodyR)
        }
    }
}

@Composable
fun showProgressRow(
    originCode: String?,
    destCode: String?,
    duration: String?,
    progress: Float,
    flightStatus: FlightProgressState?
) {
    // The progress indicator gets weight(1f), so it takes all the width the two airport codes
    // leave over and the codes keep their natural width at each end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        originCode?.let {
            Text(
                text = it,
                color = aiBlack,
                textAlign = TextAlign.Start,
                style = AITypography.current.textLarge
            )
        }
        // The duration text, the 0..1 progress fraction and the progress state are passed straight
        // through to FlightProgressStatus.
        FlightProgressStatus(
            modifier = Modifier.weight(1f),
            segmentCount = duration,
            totalDuration = progress,
            defaultFontSize = flightStatus,
        )
        destCode?.let {
            Text(
                text = it,
                color = aiBlack,
                textAlign = TextAlign.End,
                style = AITypography.current.textLarge
            )
        }
    }
}


@Composable
fun showRemainingTime(
    isTimerVisible: Boolean,
    remainingTime: String,
    startIcon: Painter
) {
    // An 8dp gap above and a 2dp gap below frame the cream strip.
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 2.dp)
            .background(color = aiCream, shape = RectangleShape)
    ) {
        // The icon and text appear only when the text is non-blank and the timer flag is set.
        // Otherwise the else branch draws an empty spacer padded 16dp on every side, so the strip
        // keeps some height and the right-hand icon stays in place.
        if (remainingTime.isNotBlank() && isTimerVisible) {
            Image(
                painter = startIcon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 14.dp, top = 8.dp, bottom = 8.dp)
            )
            // weight(1f, true) makes the text fill the width between the leading icon and the
            // trailing icon, which pins the trailing icon to the right edge.
            Text(
                remainingTime,
                style = AITypography.current.textSmall,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 5.dp)
                    .weight(1f, true)
            )
        } else {
            Spacer(modifier = Modifier.padding(16.dp))
        }
        Image(
            painter = painterResource(id = R.drawable.ic_bucket_right),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(16.dp)
                .padding(end = 10.dp),
        )
    }
    Spacer(modifier = Modifier.height(2.dp))
}


@Composable
fun showStatusHeader(title: String?, status: String?, index: Int, total: Int) {
    // status is turned into text and upper-cased before it is resolved, so a null status is
    // resolved as the text "NULL". The status Text below is still only drawn when status is
    // non-null.
    val colorStatus = status.toString().uppercase()
    val statusEnum = FlightArrivalStatusResolver.resolve(colorStatus)
    // CANCELLED is shown in brand red, DIVERTED and DELAY in orange, and every other resolved
    // value in blue.
    val statusColor = when (statusEnum) {
        FlightArrivalStatus.CANCELLED -> aiRed600Brand
        FlightArrivalStatus.DIVERTED,
        FlightArrivalStatus.DELAY -> aiOrange

        else -> aiBlue
    }

    Column(modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The inner row takes weight(1f), so the index badge on the right keeps its natural
            // width and the title and status share whatever width is left.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                title?.let {
                    Text(
                        text = it,
                        color = aiRedR500,
                        style = AITypography.current.subtitle_s,
                        maxLines = 1,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
                    )
                }
                // A 1dp-wide, 8dp-tall divider acts as a short vertical bar between the title and
                // the status.
                HorizontalDivider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(8.dp),
                    color = aiGreyG20
                )
                status?.let {
                    Text(
                        text = it,
                        color = statusColor,
                        style = AITypography.current.overLineBrand
                    )
                }
            }

            // The "n/total" badge is hidden only when total is exactly 1. Any other total,
            // including 0, shows it.
            if (total != 1) {
                Row(
                    modifier = Modifier
                        .background(
                            color = aiBlack,
                            shape = RoundedCornerShape(900.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    // An index past the total is shown as 1. For example, index 5 with total 3
                    // displays "1/3", which matches the card falling back to the first leg in the
                    // same case.
                    val indexVal = if (index > total) 1 else index
                    Text(
                        text = "$indexVal/$total",
                        color = aiWhite,
                        style = AITypography.current.overLineN
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}

// show Dept and Arr Date and time
@Composable
fun showDetailRows(depTime: String?, arrTime: String?, depDate: String?, arrDate: String?) {
    // Departure time and date sit at the left edge and arrival time and date at the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    )
    {
        // Departure time and date
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            depTime?.let {
                Text(text = it, color = aiBlack, style = AITypography.current.textSmall)
            }
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .width(1.dp)
                    .fillMaxHeight(),
                color = aiGreyDividerLight
            )
            depDate?.let {
                Text(text = it, color = aiBlack, style = AITypography.current.textSmall)
            }
        }

        // Arrival time and date
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            arrTime?.let {
                Text(text = it, color = aiBlack, style = AITypography.current.textSmall)
            }
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .width(1.dp)
                    .fillMaxHeight(),
                color = aiGreyDividerLight
            )
            arrDate?.let {
                Text(text = it, color = aiBlack, style = AITypography.current.textSmall)
            }
        }
    }
}
//show first card with flight status
@Composable
fun showFlightCard(
    flightData: FlightData,
    modifier: Modifier, index: Int, count: Int,
    onCardClick: (FlightStatusRequest) -> Unit
) {
    val firstFlight = flightData.flights?.firstOrNull()
    // The departure local time is re-formatted to yyyy-MM-dd for the request. orEmpty() turns a
    // null result into an empty string.
    val scheduledDate: String = DateUtils.convertTimestampToString(
        firstFlight?.origin?.departureLocalTime,
        "yyyy-MM-dd",
        "yyyy-MM-dd'T'HH:mm:ss"
    ).orEmpty()

    // The request is rebuilt on each composition and captured by the click lambda. Its origin
    // comes from the first leg and its destination from the last leg, so it covers the whole
    // journey even though the card shows only one leg.
    val request = FlightStatusRequest(
        listOf(
            com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight(
                carrierCode = "AI",
                departureDate = scheduledDate,
                flightNumber = flightData.flightNumber,
                origin = firstFlight?.origin?.airportCode,
                destination = flightData.flights?.lastOrNull()?.destination?.airportCode
            )
        )
    )

    Card(
        modifier = modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 2.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable { onCardClick(request) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = aiWhite,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        border = BorderStroke(1.dp, color = aiGreyG100)
    ) {
        // index is 1-based. An index greater than count falls back to the first leg. getOrNull
        // returns null for any other out-of-range position, such as index 0, and every field below
        // then becomes null.
        val flight = if (index > count) {
            flightData.flights?.getOrNull(0)
        } else {
            flightData.flights?.getOrNull(index - 1)
        }
        val flightNumber = "AI ${flightData.flightNumber}"
        flight?.flightStatus
        val flightStatus = flight?.flightState
        val flightOrigin = flight?.origin?.airportCode
        val originCity = flight?.origin?.airportCity
        val destCode = flight?.destination?.airportCode
        val destCity = flight?.destination?.airportCity
        // flightDuration is converted to Int before it is formatted, so any fractional part is
        // dropped.
        val time = flight?.flightDuration?.let {
            ExtensionFunctions.secondsToFormattedTime(it.toInt())
        }

        // Each time and date prefers the updated local time and uses the scheduled local time only
        // when no update exists.
        val depHrMin: String = DateUtils.convertTimestampToString(
            flight?.origin?.updatedDepartureLocalTime
                ?: flight?.origin?.departureLocalTime.toString(), "HH:mm",
            "yyyy-MM-dd'T'HH:mm:ss"
        ).orEmpty()

        //Arrival HRMin

        val arrHrMin: String = DateUtils.convertTimestampToString(
            flight?.destination?.updatedArrivalLocalTime
                ?: flight?.destination?.arrivalLocalTime.toString(), "HH:mm",
            "yyyy-MM-dd'T'HH:mm:ss"
        ).orEmpty()


//date
        val depDate: String = DateUtils.convertTimestampToString(
            flight?.origin?.updatedDepartureLocalTime
                ?: flight?.origin?.departureLocalTime.toString(), "dd MMM, yyyy",
            "yyyy-MM-dd'T'HH:mm:ss"
        ).orEmpty()

        val arrDate: String = DateUtils.convertTimestampToString(
            flight?.destination?.updatedArrivalLocalTime
                ?: flight?.destination?.arrivalLocalTime.toString(), "dd MMM, yyyy",
            "yyyy-MM-dd'T'HH:mm:ss"
        ).orEmpty()

        // The arrival time used here, which also prefers the updated value, is parsed with a UTC
        // 'Z' pattern. It is not the local-time field used for display. estimatedTimeToArrive
        // stays null when no arrival time exists.
        val packageIsLoud =
            flight?.destination?.updatedArrivalTime ?: flight?.destination?.arrivalTime

        val estimatedTimeToArrive: String? = packageIsLoud?.let {
            DateUtils.estimatedTimeToArrive(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        }


        //calculate the percentage of time to calculate the flight status from Origin to Destination here.
        val totalDuration = flight?.flightDuration?.toInt() ?: 0
        // A missing flightState gives a null status enum, and the when block further down takes
        // its null branch for it.
        val flightStatusEnum = if (flightStatus != null) FlightArrivalStatusResolver.resolve(flightStatus) else null
        val stateTypeEnum = flight?.flightStateType?.let { FlightStateTypeParser.parse(it) }

        var realTimeData: Int?

        if (flightStatusEnum == FlightArrivalStatus.TAXIING) {
            // While TAXIING, the remaining duration is synthesised instead of read. For example,
            // DEPARTURE with a total of 7200 gives 7100, ARRIVAL always gives 100, and any other
            // state type gives null.
            realTimeData = when (stateTypeEnum) {
                FlightStateType.DEPARTURE -> totalDuration - 100
                FlightStateType.ARRIVAL -> 100
                else -> null
            }
        } else {
            // For every status other than TAXIING, the leg's own remainingDuration is used,
            // truncated to Int.
            realTimeData = flight?.remainingDuration?.toInt()
        }

        // Progress state from the remaining duration and the status
        var progressState = FlightProgressCalculator.calculate(
            remainingDuration = realTimeData,
            status = if(flightStatus != null) FlightArrivalStatusResolver.resolve(flightStatus) else null
        )
        // Calculate Missing Data:
        val depTimeFiltered = flight?.origin?.updatedDepartureLocalTime ?: flight?.origin?.departureLocalTime
        // These are the same updated-or-scheduled local times used for display, and they are
        // checked here only to decide whether data is missing.
        val arrTimeFiltered = flight?.destination?.updatedArrivalLocalTime ?: flight?.destination?.arrivalLocalTime

        // Fall back to the no-real-time-data states when data is missing
        if (FlightProgressCalculator.isDataMissing(flightStatusEnum, depTimeFiltered, arrTimeFiltered)) {
            // When data is missing, only IN_FLIGHT and GENERIC are switched to their
            // NO_REAL_TIME_DATA variants. Every other progress state is kept as it is.
            when (progressState) {
                FlightProgressState.IN_FLIGHT -> progressState = FlightProgressState.IN_FLIGHT_NO_REAL_TIME_DATA
                FlightProgressState.GENERIC -> progressState = FlightProgressState.GENERIC_NO_REAL_TIME_DATA
                else -> {}
            }
        }


        // The progress fraction is the elapsed share of the total duration. For example, a total
        // of 7200 with 1800 remaining gives (7200-1800)/7200 = 0.75. If either value is 0 or less,
        // or the remaining duration is null, the fraction is 0.
        val safeTotal = totalDuration
        val safeRemaining = realTimeData ?: 0
        val percentage = if (safeTotal > 0 && safeRemaining > 0) {
            (safeTotal - safeRemaining).toFloat() / safeTotal.toFloat()
        } else {
            0f
        }
        // The timer flag is set during composition in each branch below, and its value is read
        // when showRemainingTime is called.
        var timerTimeFormatted = remember { mutableStateOf<Boolean>(false) }
        var flightStatusTimer: String? = null
        // The alarm icon is the default, and the fallback branch keeps it.
        var imagePainter : Painter = painterResource(id = R.drawable.ic_alarm)

        // Each status chooses the text and icon for the bottom strip. A null status leaves both at
        // their defaults, so the "sch" string is substituted at the call below.
        when (flightStatusEnum) {
            null -> {}
            // An ACTIVE flight shows the landing-time text when an arrival estimate exists.
            // Otherwise it shows the "opr" text with the plus icon.
            FlightArrivalStatus.ACTIVE -> {
                timerTimeFormatted.value = true
                if(estimatedTimeToArrive != null && estimatedTimeToArrive.isNotBlank()){
                    flightStatusTimer = stringResource(R.string.landing_time, estimatedTimeToArrive)
                    imagePainter = painterResource(id = R.drawable.ic_alarm)
                }
                else{
                    flightStatusTimer = stringResource(R.string.opr)
                    imagePainter = painterResource(id = R.drawable.ic_plus)
                }

            }
            // A LANDED flight names the destination city when one is known. Otherwise it shows
            // "opr" with the plus icon.
            FlightArrivalStatus.LANDED -> {
                timerTimeFormatted.value = true
                if (destCity != null && destCity.isNotBlank()) {
                    flightStatusTimer = stringResource(R.string.landed_time, destCity)
                    imagePainter = painterResource(id = R.drawable.ic_airways)
                }else{
                    flightStatusTimer = stringResource(R.string.opr)
                    imagePainter = painterResource(id = R.drawable.ic_plus)
                }
            }
            // For these three statuses, the status alone is not enough, so the departure time in
            // UTC decides the text.
            FlightArrivalStatus.UPCOMING,
            FlightArrivalStatus.SCHEDULED,
            FlightArrivalStatus.DEPARTED -> {
                timerTimeFormatted.value = true

                val depTimeStr = flight?.origin?.updatedDepartureTime ?: flight?.origin?.departureTime
                val isUpcoming = if (depTimeStr != null) {
                    // The departure time is parsed as UTC. A parse failure gives null, which
                    // counts as not upcoming.
                    val df = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault())
                    df.timeZone = java.util.TimeZone.getTimeZone("UTC")
                    val depDate = try { df.parse(depTimeStr) } catch (e: Exception) { null }
                    val now = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
                    // The flight counts as upcoming only when its departure is strictly later than
                    // the current time. For example, a departure an hour from now shows "sch" with
                    // the alarm icon, and one an hour ago shows "opr".
                    depDate?.let { now.time.before(it) } ?: false
                } else {
                    false
                }

                if (isUpcoming) {
                    flightStatusTimer = stringResource(R.string.sch)
                    imagePainter = painterResource(id = R.drawable.ic_alarm)
                } else {
                    flightStatusTimer = stringResource(R.string.opr)
                    imagePainter = painterResource(id = R.drawable.ic_plus)
                }
            }
            else -> {
                // Statuses without their own branch show no timer. The strip then keeps only its
                // padding spacer and the right-hand icon.
                timerTimeFormatted.value = false
                // No timer for the remaining statuses
                flightStatusTimer = stringResource(R.string.sch)
            }
        }


        // The status header receives the raw flightState text, so its colour is resolved a second
        // time inside showStatusHeader.
        showStatusHeader(flightNumber, flightStatus, index, count)
        FlightCardSeparator()
        showProgressRow(
            flightOrigin,
            destCode,
            time,
            percentage,
            progressState
        )
        showTextPair(originCity, destCity)
        showDetailRows(depHrMin, arrHrMin, depDate, arrDate)
        showRemainingTime(
            timerTimeFormatted.value,
            flightStatusTimer ?: stringResource(R.string.sch),
            imagePainter
        )
    }
}
