package com.solvotia.airindia.ui.features.flightschedule.presentation.viewflightdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

// The pieces of the journey details sheet: one header and one card per leg, a transit row between legs.

// The airport's own clock, as the results card reads it: the offset that follows is not applied.
private const val LOCAL_TIME = "yyyy-MM-dd'T'HH:mm:ss"

/** Header of one leg: carrier and flight number, and the aircraft. */
@Composable
fun ViewDetailsScreenHeader(flight: Flight) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "${flight.carrierCode.orEmpty()} ${flight.flightNumber.orEmpty()}".trim(), color = aiGrayG900, style = AITypography.current.h7)
        Text(text = flight.airCraftTypeName ?: flight.airCraftType.orEmpty(), color = aiTextBody, style = AITypography.current.caption)
    }
}

/** One leg: departure and arrival time, airport and terminal, and the leg's duration ([index] of [flightList]). */
@Composable
fun FlightDetailsCard(flight: Flight, flightList: List<Flight>, index: Int) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).background(aiWhite).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        EndPoint(DateUtils.isoFormatToDayMonthYear(flight.origin?.departureLocalTime, LOCAL_TIME, "HH:mm"), flight.origin?.airportCode, flight.origin?.airportName, flight.origin?.airportTerminal)
        flight.flightDuration?.let {
            Text(text = DateUtils.formatFlightDuration(it), color = aiTextBody, style = AITypography.current.caption)
        }
        EndPoint(DateUtils.isoFormatToDayMonthYear(flight.destination?.arrivalLocalTime, LOCAL_TIME, "HH:mm"), flight.destination?.airportCode, flight.destination?.airportName, flight.destination?.airportTerminal)
    }
}

@Composable
private fun EndPoint(time: String?, code: String?, name: String?, terminal: String?) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = time.orEmpty(), color = aiGrayG900, style = AITypography.current.h7)
        Column {
            Text(text = "${code.orEmpty()} ${name.orEmpty()}".trim(), color = aiGrayG900, style = AITypography.current.subTitleM)
            if (!terminal.isNullOrBlank()) Text(text = stringResource(R.string.terminal) + " " + terminal, color = aiTextBody, style = AITypography.current.caption)
        }
    }
}

/** The layover after [flight] at its arrival airport, [connectionSeconds] long. */
@Composable
fun Transit(flight: Flight, connectionSeconds: Int) {
    Text(
        text = "Transit at ${flight.destination?.airportCity ?: flight.destination?.airportCode.orEmpty()}: ${DateUtils.formatFlightDuration(connectionSeconds)}",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        color = aiTextBody,
        style = AITypography.current.caption
    )
}
