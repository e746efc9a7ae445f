/*
 * Draws the baggage tracking card: a header with the bag tag and a refresh action, a bordered
 * scrolling list of route steps, and an optional relative "last updated" caption.
 * BaggageTrackingDetailsCard chooses between every route, sorted by descending order, and a single
 * fallback route when the tag data is missing, empty or not VALID. Each route goes to
 * TrackUpdatesDetailed, which picks the status icon and text and places ArrivalDetails inside
 * DottedLineColumn so a dashed connector runs down the left side. isLastItem passes from the card
 * through TrackUpdatesDetailed to both the connector and the bottom divider, and
 * statusNotAvailable is computed once per route and handed down to hide the timestamp row.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import app.ui.flight.renderAirlineIcon
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.getLastUpdatedAsTimeAgo
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.getRouteWithFallback
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.FlightData
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerListingState
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiCursorColor
import com.solvotia.airindia.ui.ui.theme.AiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.AiGray100
import com.solvotia.airindia.ui.ui.theme.AiGrey10
import com.solvotia.airindia.ui.ui.theme.AiGrey49
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextHeading
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.TextIcon

/**
 * Stacks, with 4dp spacing, the airport label, an optional carrier and flight line, an optional
 * date and time row, and a closing divider for one route step.
 */
@Composable
fun ArrivalDetails(
    baggageTrackUpdates: BaggageTrackerTagRoute,
    isLastItem: Boolean,
    flightData: FlightData? = null,
    statusNotAvailable: Boolean,
) {
    // Prepare airline code + flight number
    val flightNumber = if (baggageTrackUpdates.carrierCode != null && baggageTrackUpdates.flightNumber != null) {
        baggageTrackUpdates.carrierCode + " " + baggageTrackUpdates?.flightNumber
    } else ""
    // The lookup can yield null, in which case the flight row shows only the text with no icon.
    val airlineIcon = AIUtils.getAirLineIcon(baggageTrackUpdates?.carrierCode)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Null parts become empty strings, so a route with code "DEL" and no name shows "(DEL)",
        // and one with neither shows "()".
        Text(
            text = (baggageTrackUpdates.airportName ?: "") + "(" + (baggageTrackUpdates.airportCode ?: "") + ")",
            color = TextIcon,
            style = AITypography.current.buttonMediumNR
        )
        if(flightNumber.isNotEmpty()) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                airlineIcon?.let {
                    renderAirlineIcon(iconRes = airlineIcon)
                }
                Text(
                    text = flightNumber,
                    modifier = Modifier.padding(start = 2.dp),
                    color = AiTextHeading,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.subTitleSWide1
                )
            }
        }
        // The row needs both a non-empty timestamp and an available status; when
        // statusNotAvailable is true the timestamp is hidden even if one exists.
        if (!baggageTrackUpdates?.timestamp.isNullOrEmpty() && !statusNotAvailable) {
            // IntrinsicSize.Min makes the row as tall as its tallest text, which bounds the
            // vertical divider's fillMaxHeight instead of letting it stretch.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The same timestamp is parsed twice with the input pattern "yyyy-MM-dd HH:mm:ss":
                // here into weekday and date, and below into 24-hour hours and minutes. A null
                // conversion result shows as empty text.
                Text(
                    text = DateUtils.convertTimestampToString(
                        timestamp = baggageTrackUpdates?.timestamp,
                        outputFormat = "EEEE, dd MMM yyyy",
                        inputFormat = "yyyy-MM-dd HH:mm:ss"
                    )
                        ?: "",
                    color = AiCursorColor,
                    style = AITypography.current.bodyNV
                )
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 6.dp, vertical = 4.dp)
                        .width(1.dp)
                        .fillMaxHeight(),
                    color = AiCursorColor
                )
                Text(
                    text = DateUtils.convertTimestampToString(
                        timestamp = baggageTrackUpdates?.timestamp,
                        outputFormat = "HH:mm",
                        inputFormat = "yyyy-MM-dd HH:mm:ss"
                    )
                        ?: "",
                    color = AiCursorColor,
                    style = AITypography.current.bodyNV
                )
            }
        }
        // For the last step this divider is drawn in AiTransparent instead of AiGray100, so the
        // step still keeps its 15dp of vertical padding.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 10.dp,
                    bottom = 5.dp
                ),
            color = if (isLastItem) AiTransparent else AiGray100,
            thickness = 1.dp
        )
    }
}

/**
 * Assembles the whole card from the listing state, the optional tag, the refresh callback, flight
 * data and optional belt data; only the tag, callback, flight data and belt data are read here.
 */
@Composable
fun BaggageTrackingDetailsCard(
    uiState: BaggageTrackerListingState,
    data: BaggageTrackerTag?,
    onRefreshCall: () -> Unit,
    flightData: FlightData,
    baggageBeltNumberData: BaggageClaimBeltNumber?
) {
    Column(
        modifier = Modifier
            .padding(
                bottom = 30.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The belt number block is added only when belt data is supplied; otherwise the header
            // is the first child.
            if (baggageBeltNumberData != null) {
                BaggageClaimBeltNumberDisplay(
                    baggageClaimBeltNumberData = baggageBeltNumberData
                );
            }
            // Tag Card Header ------- Row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 1 and 0.5 split the header width two to one between the tag group and
                // the refresh area.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ContentScale.None draws the fixed drawable at its own size without scaling.
                    Image(
                        painter = painterResource(2131231576),
                        contentDescription = "",
                        modifier = Modifier.wrapContentHeight(),
                        contentScale = ContentScale.None,
                    )
                    Text(
                        text = stringResource(
                            2131886293
                        ),
                        color = AiTextBody,
                        style = AITypography.current.buttonMediumNR
                    )
                    // A null tag object or null tag value leaves this text empty beside the label.
                    Text(
                        text = data?.tag ?: "",
                        color = AiGlobalBlack,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.subTitleMNR
                    )
                }
                Row(
                    modifier = Modifier.weight(0.5f),
                    horizontalArrangement = Arrangement.Absolute.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    //-----------------------REFRESH BUTTON-----------------------
                    RefreshButton(
                        onRefreshCall = { onRefreshCall() }
                    )
                }
            }
            // Tag Card Details ----------- Scroll List ----------
            LazyColumn(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .border(
                        width = 1.dp,
                        color = AiGrey10,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .background(color = AiWhite, shape = RoundedCornerShape(8.dp))
                    .fillMaxWidth(),
                contentPadding = PaddingValues(top = 16.dp)
            ) {
                // The fallback branch is taken when the tag is null, its routes are null or empty,
                // or its status is anything but VALID; in that branch at most one route is shown.
                if (data == null || data.routes.isNullOrEmpty() || data.validStatus != BaggageTrackerTagValidStatus.VALID) {
                    item {
                        Column(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                        ) {
                            // When data is null this yields null and the item renders an empty
                            // column, leaving only the trailing spacer in the list.
                            val fallbackRoute: BaggageTrackerTagRoute? =
                                data?.getRouteWithFallback()
                            fallbackRoute?.let {
                                // The fallback route is drawn as a last item at index 0, so it
                                // gets the first-step icon unless its status is unavailable, and
                                // its connector and divider use AiTransparent.
                                TrackUpdatesDetailed(
                                    baggageTrackUpdates = it,
                                    isLastItem = true,
                                    index = 0,
                                    flightData = flightData
                                )
                            }
                        }
                    }
                } else {
                    // Sorting by descending order puts the highest order first at index 0, for
                    // example orders 1, 2, 3 display as 3, 2, 1; the sort builds a new list and
                    // leaves data.routes as it was.
                    itemsIndexed(data.routes?.sortedByDescending { it.order } ?: listOf()) { index, route ->
                        Column(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                        ) {
                            TrackUpdatesDetailed(
                                baggageTrackUpdates = route,
                                isLastItem = data.routes?.let { index == it.size - 1 } ?: false,
                                index = index,
                                flightData = flightData
                            )
                        }
                    }
                }
                // This 16dp spacer is always appended, so it pads the bottom inside the border in
                // both branches.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // The caption appears only when a relative time is returned, prefixed by a string
            // resource and a single space.
            val lastUpdatedText =
                data?.getLastUpdatedAsTimeAgo()

            lastUpdatedText?.let {
                Text(
                    text = stringResource(2131887216) + " " + it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 16.dp,
                            bottom = 20.dp
                        ),
                    color = AiGrey49,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.caption
                )
            }
        }
    }
}

/**
 * Lays out a narrow column on the left, holding a 10dp icon above a dashed vertical line, and then
 * the caller's content with 18dp between them.
 */
@Composable
fun DottedLineColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    isLastItem: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(18.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The Canvas below has no intrinsic height, so it relies on the caller giving this row a
        // bounded height, as TrackUpdatesDetailed does with IntrinsicSize.Max.
        Box(
            modifier = Modifier.wrapContentHeight()
        ){
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Icon(
                    painter = painterResource(2131231670),
                    contentDescription = "",
                    modifier = Modifier.size(10.dp),
                    tint = if (isLastItem) AiTransparent else AiGray100
                )
                Canvas(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // All values here are in pixels: each dash is 1dp wide and 3dp tall, and the
                    // number of dashes is the height divided by 12, truncated.
                    val canvasHeight = size.height
                    val dotSpacing = 2.dp.toPx()
                    val totalDotsCount = (canvasHeight / 12f).toInt()
                    // The height left after reserving twice dotSpacing per dash is shared across
                    // the gaps; at density 1 with a height of 120px there are 10 dashes, the gap
                    // is (120 - 40) / 9, about 8.9px, and the dashes sit about 12.9px apart.
                    val gap = (canvasHeight - (totalDotsCount * dotSpacing * 2)) / (totalDotsCount - 1)

                    // Each dash starts at the horizontal center and at i times the dash step, so
                    // dash 0 is at the top; a height under 12px gives a count of zero and draws
                    // nothing.
                    for(i in 0 until totalDotsCount) {
                        drawRect(
                            color = if (isLastItem) AiTransparent else AiGray100,
                            topLeft = Offset(size.width / 2, (dotSpacing * 2 + gap) * i),
                            size = Size(1.dp.toPx(), 3.dp.toPx()),
                        )
                    }
                }
            }
        }
        // The content is placed last, so it lies to the right of the icon and dashes.
        content.invoke()
    }
}

/**
 * Renders one route step: a status row with an icon and text, followed by the arrival details
 * beside the dashed connector.
 */
@Composable
fun TrackUpdatesDetailed(
    baggageTrackUpdates: BaggageTrackerTagRoute,
    isLastItem: Boolean = true,
    index: Int? = null,
    flightData: FlightData,
) {
    // This is true only when the status text is null but an airport name exists; a route with
    // neither stays "available" and shows an empty status.
    var statusNotAvailable =
        baggageTrackUpdates.statusText == null && baggageTrackUpdates.airportName != null
    Column(
        modifier = Modifier.padding(
            bottom = 6.dp
        ),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An unavailable status picks its own drawable first; otherwise index 0, the newest
            // step after sorting or the fallback, gets a distinct drawable, and every other index,
            // including the default null, gets a third.
            Image(
                painter = painterResource(
                    if (statusNotAvailable) 2131231579 else if (index != null && index == 0) {
                        2131231573
                    } else 2131231577
                ),
                contentDescription = "",
                modifier = Modifier.wrapContentHeight(),
                contentScale = ContentScale.None
            )
            // When the status is unavailable a placeholder string resource replaces the status;
            // otherwise a null status shows as empty text.
            Text(
                text = if(statusNotAvailable) stringResource(2131888079) else baggageTrackUpdates.statusText
                    ?: "",
                color = TextIcon,
                style = AITypography.current.subTitleMNR
            )
        }
        // IntrinsicSize.Max sizes the row to the height of ArrivalDetails, which gives the dashed
        // Canvas's fillMaxHeight a finite height to fill.
        DottedLineColumn(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            content = {
                ArrivalDetails(
                        baggageTrackUpdates = baggageTrackUpdates,
                        isLastItem = isLastItem,
                        flightData = flightData,
                        statusNotAvailable = statusNotAvailable
                )
            },
            isLastItem = isLastItem

        )
    }
}
