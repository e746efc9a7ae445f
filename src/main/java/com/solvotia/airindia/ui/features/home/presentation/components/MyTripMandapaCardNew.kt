/*
 * Draws a trip summary card from a nullable MyTripMandapaCardData. The card stacks a remote image,
 * a transparent-to-black gradient and a white detail panel pinned to the bottom, with a status
 * pill and a weather block pinned to the top end. Every field is read with a safe call, so a null
 * data still composes the card, using placeholders, "--" values and hidden optional rows. A tap on
 * the card forwards tripData through onCardClick. The four action buttons forward their own data
 * objects through ActionButtonInteractor to the matching callbacks. Seperator wraps the shared
 * Separator in a centred Box so that a row weight can size its slot.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData
import com.solvotia.airindia.ui.features.home.data.local.MandapaBoundStatus
import com.solvotia.airindia.ui.features.home.domain.model.MandapaCardAirportCodes
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.ActionButtonInteractor
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.ArrivalWeatherData
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.BaggageClaimBeltNumberStatus
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.DepAndArrivalPlace
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.FlightLogo
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.FlightNumberText
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.GoldenGradientBackground
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.LayOverAirports
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.PNRNumber
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.RealTimeTripStatus
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.Separator
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.TripData
import com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents.TripDate
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiRed400
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import customtext.CustomText
import customtext.TextType
import status.DelayStatus
import status.flightStatusTypeOf
import java.util.Locale

/**
 * Stateless apart from the remembered interaction source, so each recomposition re-derives every
 * value from data. Callers own all navigation through the five callbacks; the composable itself
 * only decides what is shown and which callback fires.
 */
@Composable
fun MyTripMandapaCardNew(
    modifier: Modifier = Modifier,
    data: MyTripMandapaCardData?,
    onCardClick: (TripsData) -> Unit,
    onFlightStatusClicked: (MyTripMandapaCardData.MandapaFlightStatusData) -> Unit,
    onBoardingPassClicked: (MyTripMandapaCardData.MandapaBoardingPassData) -> Unit,
    onCheckInClicked: (MyTripMandapaCardData.MandapaCheckInData) -> Unit,
    onBaggageTrackerClicked: (MyTripMandapaCardData.MandapaBaggageTrackerData) -> Unit,
) {
    // airline code
    val airLineCode = data?.operatingAirlineCode ?: stringResource(id = R.string.label_airline)
    // The operating code picks the logo and the marketing code forms the visible flight number, so
    // the two can differ for a codeshare flight. When data is null, both fall back to the same
    // label_airline string.
    val marketingCode = data?.marketingAirlineCode ?: stringResource(id = R.string.label_airline)

    // logo for airline
    val airLineLogoRes = AIUtils.getAirLineIcon(airLineCode)
    // trip date
    val tripDate = data?.departureDate
    // dep airport code
    val departAirportCode = data?.departureCode
    // arrival airport code
    val arrivalAirportCode = data?.arrivalCode
    // temperature in celsius
    val temperatureCel = data?.weather?.temperatureCelsius
    // temperature in Fahrenheit
    val temperatureFah = data?.weather?.temperatureFahrenheit
    // weather icon
    val weatherIcon = data?.weather?.icon
    // airport codes for layover
    val airPortCodes: Set<MandapaCardAirportCodes>? = data?.airportCodes
    // pnr number
    val pnrNumber = data?.referenceNo
    // depart time
    val departTime = data?.departureTime
    // terminal code
    val terminalCode = data?.terminalCode
    // gate code
    val gate = data?.gateCode
    // seat number
    val seatNumber = data?.seatNumber
    // contextual info
    val contextualInfo: MandapaBoundStatus? = data?.contextualText
    // flight status
    val flightStatus = data?.flightStatus ?: ""
    // action button data
    val homeActionData = data?.tripData
    // These four objects go to ActionButtonInteractor unchanged, including nulls. Which buttons
    // appear depends on what that component does with a null entry.
    val homeActionFlightStatusData = data?.flightStatusData
    val homeActionBaggageTrackerData = data?.baggageTrackerData
    val homeActionBoardingPassData = data?.boardingPassData
    val homeActionCheckInData = data?.checkInData
    // baggage claim belt number and status
    val baggageInfo = data?.baggageClaimBeltNumberInfo

    // Joins marketing code, a space and the flight number, then trims. For example, "AI" and "101"
    // give "AI 101", while "AI" and a null number give "AI " and trim to "AI". Because
    // marketingCode falls back to a string resource, the result is blank only when that code or
    // resource is itself blank.
    val formattedFlightNumber = buildString {
        append(marketingCode)
        append(" ")
        append(data?.flightNumber ?: "")
    }.trim()

    // The click has no indication and a remembered interaction source, so taps show no ripple and
    // the same source survives recomposition. When tripData is null, the tap is swallowed and
    // onCardClick never fires.
    Card(
        modifier = modifier.clickable(
            indication = null,
            interactionSource = remember {
                MutableInteractionSource()
            },
        ) {
            homeActionData?.let { onCardClick(it) }
        },
        shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
    ) {
        // BottomCenter alignment pins the detail panel to the bottom edge while the image and
        // gradient fill the whole box. Children are drawn in order, so the status and weather
        // column, declared last, paints over both the image and the panel.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Base Image
            AsyncImage(
                model = data?.img,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                placeholder = painterResource(R.drawable.myfav_large_placeholder),
                fallback = painterResource(R.drawable.myfav_large_placeholder),
                error = painterResource(R.drawable.myfav_large_placeholder)
            )

            // Gradient Overlay
            Box(
                modifier = Modifier
                    .matchParentSize() // Match Image dimensions
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                aiTransparent,
                                aiBaseBlack
                            ),
                            startY = 0.5f
                        )
                    )
            )
            // details
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 12.dp)
            ) {
                // details
                Column {
                    // card with details
                    Box(
                        modifier = Modifier
                            .background(
                                aiWhite, RoundedCornerShape(8.dp)
                            )
                    ) {
                        // Holds, top to bottom: the header row, the layover row, the golden info
                        // strip, the belt/status box, a spacer and the action buttons. Each
                        // section sets its own padding, so the spacing between sections comes only
                        // from those paddings and the 10dp spacer.
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // logo, flight code, trip data
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 12.dp, bottom = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Weights 1f and 1.5f split the header row 40/60 between the
                                // flight/PNR column and the route/date column. SpaceBetween has no
                                // spare width left to spread, because the weights use all of it.
                                Column(
                                    modifier = Modifier.weight(1f),
                                ) {
                                    // Logo and flight number share one line. When neither shows,
                                    // this row takes no height, but the 6dp spacer below still
                                    // does.
                                    Row {
                                        // logo
                                        airLineLogoRes?.let {
                                            // Shown only when getAirLineIcon returns a non-null
                                            // resource for the operating code. The 8dp end padding
                                            // plus the 8dp Spacer give a 16dp gap before the
                                            // flight number.
                                            FlightLogo(
                                                modifier = Modifier.padding(end = 8.dp, bottom = 0.dp),
                                                image = it
                                            )
                                            Spacer(
                                                modifier = Modifier.width(8.dp)
                                            )
                                        }

                                        // flight code
                                        if (formattedFlightNumber.isNotBlank()) {
                                            // Skipped for a blank string, which per the trace
                                            // above happens only when the marketing code is blank.
                                            FlightNumberText(
                                                flightNumber = formattedFlightNumber
                                            )
                                        }
                                    }

                                    // pnr number
                                    Spacer(
                                        modifier = Modifier.height(6.dp)
                                    )

                                    // A null or empty reference hides the PNR row, but the 6dp
                                    // spacer above it is still drawn.
                                    if (!pnrNumber.isNullOrEmpty()) {
                                        PNRNumber(pnrNumber = pnrNumber)
                                    }
                                }
                                // trip place data
                                Column(
                                    modifier = Modifier.weight(1.5f),
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // Both codes are required. If either is missing, the whole
                                    // route line is hidden rather than shown with a gap.
                                    if (departAirportCode != null && arrivalAirportCode != null) {
                                        DepAndArrivalPlace(
                                            departure = departAirportCode,
                                            arrival = arrivalAirportCode
                                        )
                                    }

                                    // trip date
                                    Spacer(modifier = Modifier.height(3.dp))
                                    // A null date hides the date, but the 3dp spacer above it
                                    // stays.
                                    if (tripDate != null) {
                                        TripDate(date = tripDate)
                                    }
                                }
                            }
                            // Layover info
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // With no layover codes, an empty Surface takes the same 1f weight
                                // in place of LayOverAirports, so the row still has a weighted
                                // child without listing any airports.
                                if (airPortCodes.isNullOrEmpty()) {
                                    Surface(modifier = Modifier.weight(1f)) {}
                                } else {
                                    LayOverAirports(
                                        airportCodes = airPortCodes, modifier = Modifier.weight(1f)
                                    )
                                }
                            }
                            // trip depart info section - time, terminal, gate, seat number
                            GoldenGradientBackground {
                                // weight taken from the enclosing column's scope
                                val separatorModifier = Modifier.weight(0.25f)
                                // The terminal slot widens only when both gate and seat are
                                // non-blank. With 2f, the weights sum to 0.75×3 + 2 + 0.25×3 =
                                // 5.0, giving terminal 40% and each other field 15%. With 1f, the
                                // sum is 4.0, giving terminal 25%, each other field 18.75% and
                                // each separator 6.25%.
                                val widthWeight = if (!gate.isNullOrBlank() && !seatNumber.isNullOrBlank()) {
                                    2f
                                } else {
                                    1f
                                }
                                // Four TripData cells alternate with three Seperator slots. Only a
                                // null value becomes "--"; an empty or blank but non-null
                                // terminal, gate or seat is shown as given.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 8.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Time section
                                    TripData(
                                        title = stringResource(com.solvotia.airindia.R.string.label_time),
                                        value = departTime ?: "--",
                                        modifier = Modifier
                                            .weight(0.75f),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    )
                                    // Separator
                                    Seperator(
                                        modifier = separatorModifier
                                    )
                                    // Terminal section
                                    TripData(
                                        title = stringResource(id = R.string.label_terminal),
                                        value = terminalCode ?: "--",
                                        modifier = Modifier.weight(widthWeight),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    )
                                    // Separator
                                    Seperator(
                                        modifier = separatorModifier
                                    )
                                    // Gate section
                                    TripData(
                                        title = stringResource(id = R.string.label_gate),
                                        value = gate ?: "--",
                                        modifier = Modifier.weight(0.75f),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    )
                                    // Separator
                                    Seperator(
                                        modifier = separatorModifier
                                    )
                                    // Seat Number section
                                    TripData(
                                        title = stringResource(com.solvotia.airindia.R.string.label_seat),
                                        value = seatNumber ?: "--",
                                        modifier = Modifier.weight(0.75f),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    )
                                }
                            }
                            // baggage belt details
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 13.dp)
                            ) {
                                // Belt information wins over the contextual status. The status
                                // appears only when there is no belt data and the contextual value
                                // is neither null nor Unknown. With neither, the box stays empty
                                // but its 13dp vertical padding still adds 26dp of height.
                                if (baggageInfo != null) {
                                    BaggageClaimBeltNumberStatus(beltData = baggageInfo)
                                } else if (contextualInfo != null && contextualInfo != MandapaBoundStatus.Unknown) {
                                    RealTimeTripStatus(mandapaBoundStatus = contextualInfo)
                                }
                            }
                            // Fixed 10dp gap between the belt/status box and the action buttons,
                            // independent of what the box above shows.
                            Spacer(
                                modifier = Modifier.height(10.dp)
                            )
                            // All four data objects and all four callbacks are handed over as a
                            // set, so each button's payload type matches the callback that
                            // receives it.
                            ActionButtonInteractor(
                                flightStatusData = homeActionFlightStatusData,
                                checkInData = homeActionCheckInData,
                                boardingPassData = homeActionBoardingPassData,
                                baggageTrackerData = homeActionBaggageTrackerData,
                                onFlightStatusClicked = onFlightStatusClicked,
                                onBoardingPassClicked = onBoardingPassClicked,
                                onCheckInClicked = onCheckInClicked,
                                onBaggageTrackerClicked = onBaggageTrackerClicked)
                        }
                    }
                }
            }


            // flight status

            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 8.dp, end = 16.dp
                    ),
                horizontalAlignment = Alignment.End
            ) {

                // A null data or null flightStatus becomes "", which hides the pill entirely. The
                // weather block below is checked separately and can still appear.
                if (flightStatus.isNotEmpty()) {

                    // The raw status text is mapped to a DelayStatus once. That result picks only
                    // the pill colour; the text shown is still the original string.
                    val delayStatus = flightStatusTypeOf(flightStatus)

                    // On time, early and departed map to green and delayed to orange. Every
                    // other DelayStatus result falls to red.
                    val color = when (delayStatus) {
                        DelayStatus.ON_TIME, DelayStatus.EARLY, DelayStatus.DEPARTED -> aiGreen500

                        DelayStatus.DELAYED -> aiOrange

                        else -> aiRed400 // Default color
                    }

                    // The 100dp corner radius is larger than half the pill's height, and Compose
                    // clamps corner sizes, so both ends render fully rounded whatever the text
                    // length.
                    Card(
                        modifier = Modifier.padding(top = 8.dp),
                        shape = RoundedCornerShape(100.dp),
                        colors = CardDefaults.cardColors(containerColor = color)
                    ) {
                        Column {
                            // Locale.ROOT keeps the uppercased label the same on every device
                            // language. For example, a Turkish locale would otherwise change how
                            // "i" is uppercased.
                            CustomText(
                                text = flightStatus.uppercase(Locale.ROOT),
                                modifier = Modifier.padding(
                                    start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp
                                ),
                                color = aiLightOnPrimary,
                                style = AITypography.current.overLine,
                                textType = TextType.Normal
                            )
                        }
                    }
                }

                // arrival weather forecast
                if (temperatureCel != null && temperatureFah != null && arrivalAirportCode != null) {
                    // Both temperatures and the arrival code must be present, while the icon may
                    // be null. Each temperature is converted with toFloat before being handed to
                    // ArrivalWeatherData.
                    ArrivalWeatherData(
                        modifier = Modifier.padding(
                            top = 8.dp
                        ),
                        arrivalCode = arrivalAirportCode,
                        weatherInCelsius = temperatureCel.toFloat(),
                        weatherInFahrenheit = temperatureFah.toFloat(),
                        weatherImage = weatherIcon
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier, normally a weight, sizes the slot, while the drawn divider stays a fixed
 * 1dp × 15dp line centred inside it. The divider therefore keeps its shape however wide the
 * weighted slot becomes.
 */
@Composable
fun Seperator(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        //vertical divider
        Separator(
            modifier = Modifier
                .width(1.dp)
                .height(15.dp)
        )
    }
}
