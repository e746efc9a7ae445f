/*
 * Draws one tappable card for a recent flight search, with the route at the start and the travel
 * dates at the end. RecentComponent builds the card and wires its gestures, while getAirportCode
 * and getDate turn the nullable FlightBookingDetails into the two label strings. A tap passes the
 * same details object back through onItemClick, and a long press reports the entry's id through
 * onRecentItemLongClicked. Both callbacks are optional, so the card still renders with no
 * handlers.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.recent.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaHeight
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaWidth
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The opt-in covers combinedClickable, which the outer row uses to get a long-press handler next
 * to the tap.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun RecentComponent(
    details: FlightBookingDetails?,
    isLastItem: Boolean = false,
    onItemClick: ((FlightBookingDetails?) -> Unit)? = null,
    onRecentItemLongClicked: ((deleteIconVisibilityState: Boolean, scheduledSearchId: Int) -> Unit)? = null
) {
    // The outer row gives the card its look: a shadow clipped to 10dp rounded corners, then a
    // white fill, then click handling. The long press always passes true and falls back to id 0
    // when details is null.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = 5f.toFigmaWidth(),
                end = 5f.toFigmaWidth(),
                top = 3f.toFigmaHeight(),
                // Extra bottom spacing only below the last item of the list
                bottom = if (isLastItem) 8f.toFigmaHeight() else 0.dp
            )
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(10.dp),
                clip = true
            )
            .background(
                color = aiWhite,
                shape = RectangleShape
            )
            .combinedClickable(
                onClick = { onItemClick?.invoke(details) },
                onLongClick = {
                    onRecentItemLongClicked?.invoke(true, details?.id ?: 0)
                },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // SpaceBetween pushes the route label to the start and the date label to the end, both
        // centred vertically.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 5f.toFigmaWidth(),
                    vertical = 5f.toFigmaHeight()
                )
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = getAirportCode(details),
                color = aiHeadingDark,
                style = AITypography.current.subTitleM,
            )
            Text(
                text = getDate(details),
                color = aiTextSecondaryBody,
                style = AITypography.current.bodyMedium,
            )
        }
    }
}

/**
 * Reads only the first pair in airportList, taking its first element as the source and its second
 * as the destination, joined with " - ".
 */
fun getAirportCode(flightBookingDetails: FlightBookingDetails?): String {
    val source = flightBookingDetails?.airportList?.firstOrNull()?.first?.airportCode
    val destination = flightBookingDetails?.airportList?.firstOrNull()?.second?.airportCode
    return "$source - $destination"
}

fun getDate(flightBookingDetails: FlightBookingDetails?): String {
    // Only the first date pair is used; each side is epoch milliseconds, formatted as abbreviated
    // weekday, two-digit day and abbreviated month in the device's default locale.
    val startDate = flightBookingDetails?.selectedDates?.firstOrNull()?.first?.let { millis ->
        try {
            val sdf = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
            sdf.format(Date(millis))
        } catch (e: Exception) {
            e.printStackTrace()
            // A formatting failure turns this side into null, so the code below treats it like a
            // missing date.
            null
        }
    }
    val endDate = flightBookingDetails?.selectedDates?.firstOrNull()?.second?.let { millis ->
        try {
            val sdf = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
            sdf.format(Date(millis))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // With no end date the label is just the start date, or an empty string when both dates are
    // absent; otherwise both dates are joined with " - ".
    val date = if (endDate.isNullOrEmpty()) {
        startDate ?: ""
    } else "$startDate - $endDate"
    return date
}
