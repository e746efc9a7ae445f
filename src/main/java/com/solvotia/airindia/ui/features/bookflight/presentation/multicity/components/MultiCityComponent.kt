/*
 * Renders one leg of a multi-city flight search as a card: a header with the leg number and an
 * optional delete control, then tappable From, To and departure-date fields, and an error line
 * when both airports share a code. The composable holds no search data of its own. Every value
 * arrives as a parameter and every tap goes back through a callback, so the caller owns the list
 * of legs and must recompose with new details after a choice. isAirportSelectionValid drives the
 * error line, and flightKey, not flightCount, identifies the leg passed to the delete callback.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.multicity.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaHeight
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaWidth
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.getDateRegardingTripType
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.BookFlightCustomComponent
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed

@Composable
fun MultiCityComponent(
    flightCount: Int,
    flightKey: Int,
    fromAirportDetails: AirportDetails? = null,
    toAirportDetails: AirportDetails? = null,
    dateMillis: Long? = null,
    travelDateClick: () -> Unit,
    fromAirportClick: () -> Unit,
    toAirportClick: () -> Unit,
    deleteFlightClick: (Int) -> Unit,
) {
    //show field validation error
    val isValidAirport = remember {
        // The remembered value is overwritten on every recomposition from the current airport
        // parameters, so it only mirrors the check below and never keeps an older result; true
        // here means the error line is shown.
        mutableStateOf(false)
    }
    // Negated because the helper returns true for an acceptable pair, while this flag means "show
    // the error".
    isValidAirport.value = !isAirportSelectionValid(
        first = fromAirportDetails,
        second = toAirportDetails
    )
    Column(
        modifier = Modifier
            .padding(
                top = 3.dp.toFigmaHeight(), start = 5.dp.toFigmaWidth(), end = 5.dp.toFigmaHeight()
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp.toFigmaHeight())
                .shadow(8.dp, RoundedCornerShape(10), clip = true)
                .background(aiCream),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A literal zero is prefixed, so a count of 3 shows "FLIGHT 03" and a count of 12
            // shows "FLIGHT 012".
            Text(
                text = "FLIGHT 0$flightCount",
                modifier = Modifier.padding(5.dp.toFigmaHeight()),
                color = aiTextPrimaryRed,
                style = AITypography.current.subTitleL,
            )
            /**Delete Icon For Removing This Flight*/
            if (flightCount > 2) {
                // Shown only when flightCount is 3 or more, so legs numbered 1 and 2 have no
                // delete control; a tap reports flightKey so the caller can find the leg by key
                // rather than by its displayed number.
                Image(
                    painter = painterResource(id = R.drawable.cross_icon),
                    contentDescription = stringResource(R.string.plus_minus),
                    modifier = Modifier
                        .padding(5.dp.toFigmaHeight())
                        .clickable { deleteFlightClick.invoke(flightKey) },
                    contentScale = ContentScale.Fit
                )
            }
        }
        // Text falls back to dashes both when no details exist and when the code is null or blank,
        // but the colour only checks for null, so a blank code shows dashes in the label colour.
        BookFlightCustomComponent(
            modifier = Modifier.padding(top = 3.dp.toFigmaHeight()),
            title = stringResource(R.string.from),
            textFieldEnabled = false,
            contentOrHint = fromAirportDetails?.let {
                // With a code but no city, the text becomes " (DEL)" for code "DEL", since the
                // null city turns into an empty string.
                if (it.airportCode.isNullOrBlank().not()) {
                    "${it.airportCity ?: ""} (${it.airportCode ?: ""})"
                } else {
                    stringResource(
                        R.string.dashes
                    )
                }
            } ?: stringResource(R.string.dashes),
            onItemClick = { fromAirportClick.invoke() },
            contentColor = if (fromAirportDetails?.airportCode != null) aiTextLabel else aiTextDefault,
        )
        // Built the same way as the From field, so the two must be changed together to stay
        // consistent.
        BookFlightCustomComponent(
            modifier = Modifier.padding(top = 3.dp.toFigmaHeight()),
            title = stringResource(R.string.to),
            textFieldEnabled = false,
            contentOrHint = toAirportDetails?.let {
                if (it.airportCode.isNullOrBlank().not()) {
                    "${it.airportCity ?: ""} (${it.airportCode ?: ""})"
                } else {
                    stringResource(
                        R.string.dashes
                    )
                }
            } ?: stringResource(R.string.dashes),
            onItemClick = { toAirportClick.invoke() },
            contentColor = if (toAirportDetails?.airportCode != null) aiTextLabel else aiTextDefault,
        )
        // Only the first slot of the pair carries this leg's date; the second slot is passed as
        // null.
        BookFlightCustomComponent(
            modifier = Modifier.padding(top = 3.dp.toFigmaHeight()),
            title = stringResource(R.string.departure_date),
            contentOrHint = getDateRegardingTripType(
                TripType.MULTI_CITY, Pair(dateMillis, null), stringResource(R.string.date)
            ),
            onItemClick = { travelDateClick.invoke() }, endIcon = R.drawable.ic_book_flight_date,
            contentColor = aiTextBody
        )
        /**If Selected From Airport And To Airport Are Same Than Show Error*/
        if (isValidAirport.value) {
            // Placed after the date field, so it appears at the bottom of the card and spans its
            // full width.
            Text(
                text = stringResource(R.string.airport_error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                color = aiRedR500,
                textAlign = TextAlign.Start,
                style = AITypography.current.bodyMedium
            )
        }
    }
}

/**
 * Returns false only when both details exist and their codes are equal; a null on either side
 * counts as acceptable. For example, "BOM" against "BOM" gives false, and null against "BOM" gives
 * true. Two details objects that both have a null code also give false, because null equals null.
 */
fun isAirportSelectionValid(
    first: AirportDetails?,
    second: AirportDetails?,
): Boolean {
    return !(first != null && second != null && first.airportCode == second.airportCode)
}
