/*
 * Renders a home-screen card that follows a flight of one or more legs, cycles through the legs
 * with animation, and shows the status, progress and times of the leg in view. The outer
 * FollowFlightCardHome holds a 1-based leg counter. From the current leg it derives the status
 * colour, remaining time, progress state and completed fraction, and passes them to FlightDetails
 * and DepartureArrivalInfo. Leg changes start in AnimateRotatingList, which reports each new index
 * to the list-taking FollowFlightCardHome. That composable waits 1200 ms, then sends the index to
 * its crossfades and to DepartureArrivalInfo's image, and sends index plus one back up to the
 * outer counter. Tapping the card passes the caller a status request from the first leg's origin
 * to the last leg's destination.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightProgressState
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiBlue
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiRed600Brand
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiWhite
import flightstate.FlightArrivalStatusResolver
import status.FlightArrivalStatus
import flightstate.FlightArrivalStatusParser
import flightstate.FlightStateTypeParser
import kotlinx.coroutines.delay
import app.flightstatus.ui.FlightProgressStatus as FlightProgressBar
import styledtext.LineSpacing
import styledtext.StyledText

/**
 * Shows one item of the list at a time and rotates through it for as long as it is composed. Each
 * cycle waits, runs animationSpec (a 2000 ms tween by default) to shrink the shown item while the
 * following one grows in its place, then reports the new index through updateCurrentIndex. Both
 * items are stacked in the same Box, so at scale 0 only the next item is visible at full height.
 * For a three-item list the reported indices go 1, 2, 0, 1 and so on.
 */
@Composable
fun <T> AnimateRotatingList(
    list: List<T>,
    modifier: Modifier = Modifier,
    updateCurrentIndex: (Int) -> Unit,
    animationSpec: AnimationSpec<Float> = tween(2000, 0),
    itemContent: @Composable (T) -> Unit
) {
    Box(modifier = modifier) {
        if (list.isEmpty()) return // ❌ If the list is empty, skip

        if (list.size == 1) {
            itemContent(list.first()) // ✅ Show single item without animation
            return
        }

        // Keyed on list, so a new list restarts from its first item instead of keeping an index
        // from the old one.
        var currentIndex by remember(list) { mutableIntStateOf(0) } // Index of the current item
        val currentItem = remember(list, currentIndex) { list[currentIndex] } // Get current item
        val nextItem = remember(list, currentIndex) { list[(currentIndex + 1) % list.size] } // Get next item (loop back if last)

        // Remembered per list, so a new list gives a new Animatable, which also restarts the
        // LaunchedEffect below because that effect is keyed on scale.
        val scale = remember(list) { Animatable(1f) } // Single animation for both items

        // ✅ Only animate if list has more than 1 item
        LaunchedEffect(scale, animationSpec) {
            while (true) {
                delay(1000) // Stay still for 1 second before transitioning
                // Suspends until the shrink finishes, so one cycle lasts the pause plus the
                // animation length: 3000 ms with the defaults.
                scale.animateTo(0f, animationSpec = animationSpec) // Move to zero scale
                // Snapping back to 1 and advancing currentIndex happen with no suspension between
                // them, so the roles swap without a visible jump. The item that has just grown to
                // full height becomes the current item at scale 1, and the new next item starts at
                // scale 0.
                scale.snapTo(1f) // Reset scale to normal
                currentIndex = (currentIndex + 1) % list.size // Move to next item
                // Reports the index of the item now shown
                updateCurrentIndex(currentIndex)
            }
        }

        // Current item content: Scales from 1 to 0
        Box(
            modifier = Modifier.graphicsLayer {
                scaleY = scale.value
                // Anchored at the top centre, so the outgoing item collapses upward.
                transformOrigin = androidx.compose.ui.graphics.TransformOrigin(0.5f, 0f)
            }
        ) {
            itemContent(currentItem)
        }

        // Next item content: Scales from 0 to 1
        Box(
            modifier = Modifier.graphicsLayer {
                scaleY = 1 - scale.value
                // Anchored at the bottom centre, so the incoming item grows from the bottom edge.
                // Its scale is always the complement of the outgoing item's scale.
                transformOrigin = androidx.compose.ui.graphics.TransformOrigin(0.5f, 1f)
            }
        ) {
            itemContent(nextItem)
        }
    }
}

/**
 * Lays out the current leg's destination image beside the leg's route and time column. It owns the
 * image index, which changes only when the nested FollowFlightCardHome reports a new index through
 * its last callback. updatedCount, completedPercentage and updatedProgressState are passed
 * straight through.
 */
@Composable
fun DepartureArrivalInfo(
    flight: List<Flight>,
    updatedCount: (Int) -> Unit,
    completedPercentage: Float,
    updatedProgressState: FlightProgressState?
) {
    var currentIndex by remember(flight) { mutableIntStateOf(0) }
    var crossFadeState by remember { mutableIntStateOf(0) }

    // Copies the reported index into the state the Crossfade watches, so the image fades to the
    // new leg each time the index changes.
    LaunchedEffect(currentIndex) {
        crossFadeState = currentIndex
    }
    Row(
        modifier = Modifier
            .padding(start = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
    ) {
        Crossfade(targetState = crossFadeState, label = "") { index ->
            Box {
                // getOrNull means an index past the end of flight does not throw while the fade is
                // drawn.
                val destinationImage = flight.getOrNull(index)?.destinationImage ?: ""
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(destinationImage)
                        .crossfade(true)
                        .placeholder(R.drawable.ic_flight_placeholder)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(75.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    placeholder = painterResource(R.drawable.ic_flight_placeholder),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
        ) {
            FollowFlightCardHome(
                flight,
                updatedCount,
                completedPercentage,
                updatedProgressState,
                {
                    currentIndex = it
                }
            )
        }
    }
}

/**
 * Draws the header row: the flight number, a divider, and the status text coloured by its parsed
 * FlightArrivalStatus. When count is not 1 it adds a label and an index/count badge; index is
 * 1-based as supplied by the outer card.
 */
@Composable
fun FlightDetails(
    flightNumber: String?,
    flightState: String?,
    index: Int,
    count: Int
) {
    // toString turns a null state into the text "null", so it is uppercased and parsed like any
    // other text. A result the parser does not match falls to the blue branch.
    val upperState = flightState.toString().uppercase()
    val stateType = FlightArrivalStatusParser.parse(upperState)

    // Colour is picked by the status' position in FlightArrivalStatus
    val stateColor = when (stateType?.ordinal) {
        0 -> aiRed600Brand
        // Ordinal 0 is red and ordinals 3 and 4 are orange. Every other status, including a null
        // parse result, is blue.
        3, 4 -> aiOrange
        else -> aiBlue
    }
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .fillMaxWidth(),
    ) {
        Row {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                flightNumber?.let {
                    StyledText(
                        text = it,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                        color = aiRedR500,
                        maxLines = 1,
                        style = AITypography.current.subtitle_s,
                        lineSpacing = LineSpacing.Multiplier(1.4f)
                    )
                }
                VerticalDivider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(8.dp),
                    color = aiGreyG20
                )
                flightState?.let {
                    StyledText(
                        text = it,
                        color = stateColor,
                        style = AITypography.current.overLineBrand,
                        lineSpacing = LineSpacing.Multiplier(1.4f)
                    )
                }
            }

            // Journey order, shown only for multi-leg trips
            if (count != 1) {
                StyledText(
                    text = stringResource(2131887224),
                    modifier = Modifier.padding(end = 8.dp),
                    color = aiBlack,
                    style = AITypography.current.bodySmallSemiBold,
                    lineSpacing = LineSpacing.Multiplier(1.4f)
                )
                Row(
                    modifier = Modifier
                        .background(aiBlack, RoundedCornerShape(900.dp))
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    // An index above count is shown as 1. For example, index 2 with count 3 shows
                    // 2/3, while index 4 with count 3 shows 1/3.
                    StyledText(
                        text = "${if (index > count) 1 else index}/$count",
                        color = aiWhite,
                        style = AITypography.current.overLineN,
                        lineSpacing = LineSpacing.Multiplier(1.4f)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Card for one followed flight. updatedCount is the 1-based number of the leg now shown, and every
 * leg-dependent value below is read from flights[updatedCount - 1] again whenever the nested card
 * reports a change. A null list or an out-of-range count gives null values rather than an
 * exception.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun FollowFlightCardHome(
    flightData: FlightData,
    modifier: Modifier,
    count: Int,
    onCardClick: (FlightStatusRequest) -> Unit
) {
    val flights = flightData.flights
    val fromDate = flights?.firstOrNull()?.origin?.departureLocalTime
    // The first leg's local departure time is formatted with the yyyyMMdd pattern for the request.
    val dateFormatP =
        DateUtils.convertTimestampToString(fromDate, "yyyyMMdd", "yyyy-MM-dd'T'HH:mm:ss")
    // The request covers the whole journey, from the first leg's origin to the last leg's
    // destination, with the carrier code "AI" and the flight data's number. For a single leg, both
    // airports come from the same element.
    val flightRequest = FlightStatusRequest(
        flights = listOf(
            com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight(
                "AI",
                dateFormatP,
                flightNumber = flightData.flightNumber,
                origin = flights?.firstOrNull()?.origin?.airportCode,
                destination = flights?.lastOrNull()?.destination?.airportCode
            )
        )
    )
    // The card width is the screen width less 55 dp; a 411 dp wide screen gives a 356 dp card.
    val cardMaxDimension = LocalConfiguration.current.screenWidthDp.minus(55)
    // Starts at 1 and is reset when flights changes. The nested card sets it to index + 1 after
    // each rotation.
    var updatedCount by remember(flights) { mutableIntStateOf(1) } // 1-based index of the current item
    val flightState = flights?.getOrNull(updatedCount - 1)?.flightState
    val flightNumber = "AI ${flightData.flightNumber}"
    // Updated times are preferred, and the scheduled ones are used only when the updated value is
    // null. Both times feed the delay check below.
    val origTime =
        flights?.getOrNull(updatedCount - 1)?.origin?.updatedDepartureTime
            ?: flights?.getOrNull(updatedCount - 1)?.origin?.departureTime
    val dstTime = flights?.getOrNull(updatedCount - 1)?.destination?.updatedArrivalTime
        ?: flights?.getOrNull(updatedCount - 1)?.destination?.arrivalTime
    val duration = flights?.getOrNull(updatedCount - 1)?.flightDuration?.toInt() ?: 0
    val flightStatus = flightState?.let {
        FlightArrivalStatusParser.parse(it)
    }
    val stateType = flights?.getOrNull(updatedCount - 1)?.flightStateType?.let { FlightStateTypeParser.parse(it) }
    // Remaining time comes from the leg's remainingDuration, except while taxiing. Then it is
    // derived from the parsed state type: with a duration of 7200, ordinal 0 gives 7100, ordinal 1
    // gives 100, and any other type gives null.
    val remainingTime =
        when (flightStatus) {
            FlightArrivalStatus.TAXIING ->
                when (stateType?.ordinal) {
                    0 -> duration - 100
                    1 -> 100
                    else -> null
                }
            else -> flights?.getOrNull(updatedCount - 1)?.remainingDuration?.toInt()
        }

    // When the resolver reports a delay, only the two in-flight progress states are swapped for
    // their no-real-time-data variants; every other state passes through unchanged.
    val isDelayed =
        FlightArrivalStatusResolver.isDelayed(flightStatus, origTime, dstTime)

    val progressState = FlightArrivalStatusResolver.progressState(remainingTime, flightStatus)
    val updatedProgressState =
        if (isDelayed) {
            when (progressState) {
                FlightProgressState.IN_FLIGHT -> FlightProgressState.IN_FLIGHT_NO_REAL_TIME_DATA
                FlightProgressState.GENERIC -> FlightProgressState.GENERIC_NO_REAL_TIME_DATA
                else -> progressState
            }
        } else {
            progressState
        }

    val totalFlightTime = duration
    val remainingFlightTime = remainingTime ?: 0

    // Both values must be positive. A null or zero remaining time gives 0 completed rather than
    // the full duration.
    val completedFlightTime =
        if (totalFlightTime > 0 && remainingFlightTime > 0) {
            totalFlightTime - remainingFlightTime
        } else {
            0
        }

    // Worked example: a duration of 7200 and a remaining time of 1800 give 5400 completed and a
    // fraction of 0.75. In the taxiing case with ordinal 0 and a duration of 7200, the fraction is
    // 100 / 7200, about 0.014.
    val completedPercentage =
        if (totalFlightTime > 0 && remainingFlightTime > 0) {
            completedFlightTime /
                    totalFlightTime.toFloat()
        } else {
            0f
        }

    Card(
        modifier = modifier
            .width(
                cardMaxDimension.dp
            )
            .wrapContentHeight()
            .padding(bottom = 16.dp)
            .composed {
                // composed lets the interaction source be remembered inside the modifier chain.
                // Because indication is null, a tap shows no ripple and only passes flightRequest
                // to onCardClick.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onCardClick(flightRequest)
                }
            },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = aiCream),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {

        // The badge index is updatedCount, while count comes from the caller and is not checked
        // against the size of flights.
        FlightDetails(
            flightNumber,
            flightState,
            updatedCount,
            count
        )
        // A null flight list is replaced by an empty one. For an empty list, AnimateRotatingList
        // draws nothing and the crossfades return early.
        DepartureArrivalInfo(
            flights ?: emptyList(),
            {
                updatedCount = it
            },
            completedPercentage,
            updatedProgressState
        )
    }
}

/**
 * Shows the route row (rotating origin codes, progress bar, rotating destination codes), then the
 * cities, times and dates of the leg in view. Indices reported by both AnimateRotatingList
 * instances are written into currentIndex. The effect below delays each change and passes it on to
 * the crossfades and to both callbacks.
 */
@Composable
fun FollowFlightCardHome(
    flight: List<Flight>,
    updatedCount: (Int) -> Unit,
    completedPercentage: Float,
    progressState: FlightProgressState?,
    updateCurrentIndexForImage: (Int) -> Unit
) {
    var currentIndex by remember(flight) { mutableIntStateOf(0) }
    var crossFadeState by remember { mutableIntStateOf(0) }
    var currentIndexForImage by remember { mutableIntStateOf(0) }
    var updateCount by remember { mutableIntStateOf(0) }
    // Keyed on currentIndex, so a new index cancels a pending delay and starts it again. The
    // crossfades, the image callback and the 1-based count therefore all change together, 1200 ms
    // after a rotation reports its index. On first composition the effect also runs with index 0,
    // reporting image index 0 and count 1.
    LaunchedEffect(currentIndex) {
        delay(1200)
        crossFadeState = currentIndex
        currentIndexForImage = currentIndex
        updateCurrentIndexForImage(currentIndexForImage)
        updateCount = currentIndex + 1
        updatedCount(updateCount)
    }

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both rotating lists use the default timing and write the index they report into
            // currentIndex. This one supplies the origin codes.
            AnimateRotatingList(
                list = flight, modifier = Modifier, {
                    currentIndex = it
                }, itemContent = { flightItem ->
                    Text(text = flightItem.origin?.airportCode ?: "")
                }
            )
            Crossfade(
                targetState = crossFadeState,
                modifier = Modifier.weight(1f),
                label = ""
            ) { index ->
                val flightItem = flight.getOrNull(index) ?: return@Crossfade
                // Formatting runs only for a non-empty duration; otherwise the bar receives an
                // empty label.
                val flightDuration =
                    if (!flightItem.flightDuration.isNullOrEmpty()) {
                        flightItem.flightDuration?.let {
                            ExtensionFunctions.secondsToFormattedTime(it.toInt())
                        }
                    } else {
                        ""
                    }
                // completedPercentage and progressState come from the outer card for the leg in
                // updatedCount. That counter changes in the same effect step as crossFadeState.
                FlightProgressBar(Modifier, flightDuration, completedPercentage, progressState, aiWhite)
            }
            AnimateRotatingList(
                list = flight, modifier = Modifier, {
                    currentIndex = it
                },
                itemContent = { flightItem ->
                    Text(text = flightItem.destination?.airportCode ?: "")
                }
            )
        }
        // A missing leg ends the crossfade content early. Each time shown is the updated local
        // time if present, otherwise the scheduled local time. toString turns a missing pair into
        // "null" before it is formatted.
        Crossfade(targetState = crossFadeState, label = "") { index ->
            val flightItem = flight.getOrNull(index) ?: return@Crossfade
            Column {
                // The same source time is formatted twice: as HH:mm for the time row and as dd
                // MMM, yyyy for the date row. The arrival values below follow the same pattern.
                val departureTime = DateUtils.convertTimestampToString(
                    (flightItem.origin?.updatedDepartureLocalTime ?: flightItem.origin?.departureLocalTime).toString(),
                    "HH:mm",
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
                val departureDate = DateUtils.convertTimestampToString(
                    (flightItem.origin?.updatedDepartureLocalTime ?: flightItem.origin?.departureLocalTime).toString(),
                    "dd MMM, yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
                val arrivalTime = DateUtils.convertTimestampToString(
                    (flightItem.destination?.updatedArrivalLocalTime
                        ?: flightItem.destination?.arrivalLocalTime).toString(),
                    "HH:mm",
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
                val arrivalDate = DateUtils.convertTimestampToString(
                    (flightItem.destination?.updatedArrivalLocalTime
                        ?: flightItem.destination?.arrivalLocalTime).toString(),
                    "dd MMM, yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StyledText(
                        text = flightItem.origin?.airportCity?.let { ExtensionFunctions.toTitleCase(it) } ?: "",
                        color = aiBlack,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.bodyNV,
                        lineSpacing = LineSpacing.Multiplier(1.15f)
                    )
                    StyledText(
                        text = flightItem.destination?.airportCity?.let { ExtensionFunctions.toTitleCase(it) } ?: "",
                        color = aiBlack,
                        textAlign = TextAlign.End,
                        style = AITypography.current.bodyNV,
                        lineSpacing = LineSpacing.Multiplier(1.15f)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StyledText(
                        text = departureTime ?: "",
                        color = aiBlack,
                        style = AITypography.current.bodyNV,
                        lineSpacing = LineSpacing.Multiplier(1.15f)
                    )
                    StyledText(
                        text = arrivalTime ?: "",
                        color = aiBlack,
                        style = AITypography.current.bodyNV,
                        lineSpacing = LineSpacing.Multiplier(1.15f)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Dates are drawn only when formatting returns a value, whereas the time row
                    // falls back to empty text.
                    if (departureDate != null) {
                        StyledText(
                            text = departureDate,
                            color = aiBlack,
                            style = AITypography.current.bodyNV,
                            lineSpacing = LineSpacing.Multiplier(1.1f)
                        )
                    }
                    if (arrivalDate != null) {
                        StyledText(
                            text = arrivalDate,
                            color = aiBlack,
                            style = AITypography.current.bodyNV,
                            lineSpacing = LineSpacing.Multiplier(1.1f)
                        )
                    }
                }
            }
        }
    }
}
