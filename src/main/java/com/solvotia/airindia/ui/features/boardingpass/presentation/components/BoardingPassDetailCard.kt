/*
 * Renders a boarding pass as one elevated card. BoardingPassDetailCard reads a BoardingPassEntity
 * and first works out the operator logo, the class badge colours and the lounge overlay gradient.
 * It then lays out, top to bottom, the header, the passenger name, the pass details, the route and
 * times, an additional-details panel and an optional lounge banner. The private helpers choose
 * colours by comparing the class text with localized string resources, so they must run inside
 * composition. No state is kept: every value comes from parameters or resources.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation.components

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassEntity
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiCreamBase
import com.solvotia.airindia.ui.ui.theme.aiCreamPrimary
import com.solvotia.airindia.ui.ui.theme.aiDarkGray
import com.solvotia.airindia.ui.ui.theme.aiDarkRed
import com.solvotia.airindia.ui.ui.theme.aiGold
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiGrey50
import com.solvotia.airindia.ui.ui.theme.aiGrey70
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG400
import com.solvotia.airindia.ui.ui.theme.aiPremiumRedBase
import com.solvotia.airindia.ui.ui.theme.aiPremiumRedPrimary
import com.solvotia.airindia.ui.ui.theme.aiPurpleBase
import com.solvotia.airindia.ui.ui.theme.aiPurplePrimary
import com.solvotia.airindia.ui.ui.theme.aiRedGradientBase
import com.solvotia.airindia.ui.ui.theme.aiRedGradientPrimary
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiRedR600
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiWhite
import divider.LineDivider
import textscale.ScaledText
import textscale.TextScaleMode

/**
 * Draws a grey panel of label/value rows. The e-ticket row is always drawn. The frequent flyer and
 * sequence rows appear only when their strings are non-empty, so a missing value removes its row
 * instead of leaving a blank one. Callers pass "" for absent values, as BoardingPassDetailCard
 * does for a null sequenceNumber.
 */
@Composable
private fun AdditionalDetailsCard(
    modifier: Modifier,
    eTicketNumber: String,
    frequentFlyer: String,
    sequenceNumber: String
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = aiGrey70)
    ) {
        // spacedBy adds gaps only between rows that are present, so hiding the optional rows
        // leaves no extra space at the bottom of the panel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Label and value both take weight 1f, so each gets half the row width minus the 6dp
            // gap. The label aligns to the start and the value to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                ScaledText(
                    text = stringResource(id = R.string.e_ticket_number),
                    modifier = Modifier.weight(1f),
                    color = aiTextBody,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.overLineBrand,
                    scaleMode = TextScaleMode.Default
                )
                ScaledText(
                    text = eTicketNumber,
                    modifier = Modifier.weight(1f),
                    color = aiTextBody,
                    textAlign = TextAlign.End,
                    style = AITypography.current.subTitleSN,
                    scaleMode = TextScaleMode.Default
                )
            }

            // For example, frequentFlyer "" skips this row, while any non-empty value, even a
            // single space, shows it.
            if (frequentFlyer.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    ScaledText(
                        text = stringResource(id = R.string.frequent_flyer),
                        modifier = Modifier.weight(1f),
                        color = aiTextBody,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    ScaledText(
                        text = frequentFlyer,
                        modifier = Modifier.weight(1f),
                        color = aiTextBody,
                        textAlign = TextAlign.End,
                        style = AITypography.current.subTitleSN,
                        scaleMode = TextScaleMode.Default
                    )
                }
            }

            // Follows the same non-empty rule as the frequent flyer row; a null sequence number
            // reaches here as "".
            if (sequenceNumber.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    ScaledText(
                        text = stringResource(id = R.string.sequence_number),
                        modifier = Modifier.weight(1f),
                        color = aiTextBody,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    ScaledText(
                        text = sequenceNumber,
                        modifier = Modifier.weight(1f),
                        color = aiTextBody,
                        textAlign = TextAlign.End,
                        style = AITypography.current.subTitleSN,
                        scaleMode = TextScaleMode.Default
                    )
                }
            }
        }
    }
}

/**
 * Builds the whole card from one BoardingPassEntity. isLoungeCardVisible and onLoungeCardClick
 * affect only the bottom lounge banner. Every other section shows entity fields as given, except
 * the class badge, which shows classType in upper case.
 */
@Composable
fun BoardingPassDetailCard(
    modifier: Modifier = Modifier,
    boardingPass: BoardingPassEntity,
    isLoungeCardVisible: Boolean,
    onLoungeCardClick: () -> Unit
) {
    // These helpers are composable because the class lookups read string resources, so they are
    // called here at the top of composition. classType is matched against localized text, so the
    // badge colours depend on the wording of the current locale.
    val aiLogoGradient = getAiLogoGradient()
    val classGradient = getClassTypeGradient(boardingPass.classType)
    val classTextColor = getClassTextColor(boardingPass.classType)
    // The airline code is the first two characters of the flight number
    val operatorLogo = boardingPass.flightNumber.takeIf { it.length > 2 }?.let { flightNumber ->
        AIUtils.getAirLineIcon(flightNumber.substring(0, 2))
    }
    val context = LocalContext.current
    // Overlay for the lounge banner image. In the error state both stops are 80% black, which
    // gives a uniform dark tint. Otherwise the overlay fades from fully transparent to 80% black,
    // running from the top-left to the bottom-right corner, which are linearGradient's default
    // ends.
    val destinationImageGradient = Brush.linearGradient(
        if (boardingPass.isBoardingPassError) {
            listOf(
                aiBlack.copy(alpha = 0.8f),
                aiBlack.copy(alpha = 0.8f)
            )
        } else {
            listOf(
                aiDarkGray.copy(alpha = 0.0f),
                aiBlack.copy(alpha = 0.8f)
            )
        }
    )
    val enableFlightStatus = false
    // All sections sit in one Column, so their order on screen is the order of the calls below.
    // Vertical gaps come from explicit spacers, not from an arrangement.
    ElevatedCard(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = aiWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        Column {
            Spacer(modifier = Modifier.height(16.dp))

            // The inner Row takes weight 1f, so the logo and flight number fill the width left
            // over by the optional status pill, which is pushed to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // operatorLogo is null when flightNumber has two or fewer characters. For
                    // example, "AI" keeps the default logo, while "AI101" looks up the icon for
                    // "AI" from AIUtils.
                    if (operatorLogo != null) {
                        Image(
                            painter = painterResource(id = operatorLogo),
                            contentDescription = null
                        )
                    } else {
                        // The default logo sits on the red gradient from getAiLogoGradient. Its
                        // 3dp padding lets the gradient show as a frame around the drawable.
                        Box(
                            modifier = Modifier.background(
                                brush = aiLogoGradient,
                                shape = RoundedCornerShape(3.dp)
                            )
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ai_logo),
                                contentDescription = null,
                                modifier = Modifier.padding(3.dp)
                            )
                        }
                    }
                    Text(
                        text = boardingPass.flightNumber,
                        color = aiTextHeadingDark,
                        style = AITypography.current.subTitleM
                    )
                }

                if (enableFlightStatus) {
                    Box(
                        modifier = Modifier.background(
                            color = aiGreen500,
                            shape = RoundedCornerShape(50)
                        )
                    ) {
                        Text(
                            text = stringResource(id = R.string.on_time),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                            color = aiWhite,
                            style = AITypography.current.overLine
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = boardingPass.passengerName,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = aiGreyG400,
                style = AITypography.current.h6n
            )

            Spacer(modifier = Modifier.height(12.dp))
            // This hairline spans the full card width because it sits outside the 16dp horizontal
            // padding used by the text rows.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = aiGreyG100
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Four equal-weight columns aligned start, centre, centre and end. PNR and seat
            // therefore line up with the padded edges, and gate and zone sit in the middle of
            // their quarters.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    ScaledText(
                        text = stringResource(id = R.string.pnr),
                        color = aiTextHeadingDark,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    ScaledText(
                        text = boardingPass.ticketPNR,
                        color = aiTextBody,
                        style = AITypography.current.subTitleMN,
                        scaleMode = TextScaleMode.Default
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ScaledText(
                        text = stringResource(id = R.string.gate),
                        color = aiTextHeadingDark,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    // The gate value uses aiDarkRed, unlike the PNR and zone values, as does the
                    // boarding closing time below.
                    ScaledText(
                        text = boardingPass.gate,
                        color = aiDarkRed,
                        style = AITypography.current.subTitleMN,
                        scaleMode = TextScaleMode.Default
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ScaledText(
                        text = stringResource(id = R.string.zone),
                        color = aiTextHeadingDark,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    ScaledText(
                        text = boardingPass.zoneInfo,
                        color = aiTextBody,
                        style = AITypography.current.subTitleMN,
                        scaleMode = TextScaleMode.Default
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End
                ) {
                    ScaledText(
                        text = stringResource(id = R.string.seat),
                        color = aiTextHeadingDark,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    ScaledText(
                        text = boardingPass.seatNumber,
                        style = AITypography.current.subTitleMN,
                        scaleMode = TextScaleMode.Default
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
            // Three equal-weight columns. Unlike the PNR row, each column places an 8dp spacer
            // between its label and its value.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    ScaledText(
                        text = stringResource(id = R.string.terminal),
                        color = aiTextHeadingDark,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    ScaledText(
                        text = boardingPass.terminal,
                        style = AITypography.current.subTitleMN,
                        scaleMode = TextScaleMode.Default
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ScaledText(
                        text = stringResource(id = R.string.boarding_closing_time),
                        color = aiTextHeadingDark,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    ScaledText(
                        text = boardingPass.boardingTime,
                        color = aiDarkRed,
                        style = AITypography.current.subTitleMN,
                        scaleMode = TextScaleMode.Default
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End
                ) {
                    ScaledText(
                        text = stringResource(id = R.string.travel_class),
                        color = aiTextHeadingDark,
                        style = AITypography.current.overLineBrand,
                        scaleMode = TextScaleMode.Default
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The badge gradient and text colour are both chosen from the raw classType,
                    // while the shown text is upper-cased. For example, a value equal to the
                    // localized business string gets the red gradient with white text.
                    Box(
                        modifier = Modifier.background(
                            brush = classGradient,
                            shape = RoundedCornerShape(4.dp)
                        )
                    ) {
                        ScaledText(
                            text = boardingPass.classType.uppercase(),
                            modifier = Modifier.padding(horizontal = 7.dp, vertical = 6.dp),
                            color = classTextColor,
                            style = AITypography.current.overLineN,
                            scaleMode = TextScaleMode.Default
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
            // SpaceBetween plus the weight on the middle card lets the two airport codes keep
            // their natural width at the edges, while the travel time fills all the space between
            // them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = boardingPass.departureAirportCode,
                    style = AITypography.current.h6
                )
                FlightTravelTimeCard(
                    modifier = Modifier.weight(1f),
                    travelTime = boardingPass.travelTime
                )
                Text(
                    text = boardingPass.destinationAirportCode,
                    style = AITypography.current.h6
                )
            }

            // Each city name gets half the row width, so a long name stays within its half instead
            // of pushing the other name aside.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    ScaledText(
                        text = boardingPass.departureCityName,
                        style = AITypography.current.caption,
                        scaleMode = TextScaleMode.Default
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End
                ) {
                    ScaledText(
                        text = boardingPass.destinationCityName,
                        style = AITypography.current.caption,
                        scaleMode = TextScaleMode.Default
                    )
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            // Departure time and date are on the left and arrival on the right, mirroring the
            // airport codes above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    ScaledText(
                        text = boardingPass.departureTime,
                        style = AITypography.current.subTitleMN,
                        scaleMode = TextScaleMode.Default
                    )
                    ScaledText(
                        text = boardingPass.departureDate,
                        style = AITypography.current.caption,
                        scaleMode = TextScaleMode.Default
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End
                ) {
                    ScaledText(
                        text = boardingPass.arrivalTime,
                        style = AITypography.current.subTitleMN,
                        scaleMode = TextScaleMode.Default
                    )
                    ScaledText(
                        text = boardingPass.arrivalDate,
                        style = AITypography.current.caption,
                        scaleMode = TextScaleMode.Default
                    )
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            // The 8dp side padding is half that of the text rows, so the grey panel is wider than
            // the text above it. sequenceNumber is nullable on the entity and is mapped to "",
            // which hides its row.
            AdditionalDetailsCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                eTicketNumber = boardingPass.eTicketNumber,
                frequentFlyer = boardingPass.frequentFlyerNumber,
                sequenceNumber = boardingPass.sequenceNumber ?: ""
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Both conditions are required. The null check also lets departureAirportName be
            // passed where LoungeCard expects a non-null String. No spacer follows the banner, so
            // it sits at the card's bottom edge.
            if (isLoungeCardVisible && boardingPass.departureAirportName != null) {
                LoungeCard(
                    modifier = Modifier.fillMaxWidth(),
                    airportName = boardingPass.departureAirportName,
                    onClick = { onLoungeCardClick() },
                    backgroundImage = painterResource(id = R.drawable.airlinesbackground),
                    backgroundGradient = destinationImageGradient
                )
            }
        }
    }
}

/**
 * Draws a line across its width with the travel time pill centred on top of it. Both children
 * align to the Box centre. The pill is declared after the line, so it is drawn over it and its
 * cream background hides the middle of the line. The 12dp padding keeps the line's ends away from
 * the neighbouring airport codes.
 */
@Composable
fun FlightTravelTimeCard(
    modifier: Modifier = Modifier,
    travelTime: String
) {
    Box(modifier = modifier) {
        // Line behind the travel time pill
        LineDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 12.dp),
            color = aiGrey50
        )
        Box(
            modifier = Modifier
                .background(color = aiCream, shape = RoundedCornerShape(50))
                .align(Alignment.Center)
        ) {
            // This padding sits inside the pill background, so it sets the pill's size around the
            // text.
            Text(
                text = travelTime,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = aiTextHeadingDark,
                textAlign = TextAlign.Center,
                style = AITypography.current.overLineN
            )
        }
    }
}

/**
 * A clickable banner made of a background image, a gradient overlay and two lines of white text.
 * The padded Column sets the Box's size. The image and overlay use matchParentSize, so they follow
 * that size rather than setting it.
 */
@Composable
fun LoungeCard(
    modifier: Modifier = Modifier,
    airportName: String,
    onClick: () -> Unit,
    backgroundImage: Painter,
    backgroundGradient: Brush
) {
    // Only the bottom corners are rounded, which fits the banner's place at the bottom of the
    // card.
    Box(
        modifier = modifier
            .clickable { onClick() }
            .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
    ) {
        // Crop scales the image to cover the whole Box and cuts off whatever overflows, so no
        // empty edges appear at any text height.
        Image(
            painter = backgroundImage,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // Drawn after the image, so the caller's gradient tints the image and keeps the white text
        // readable.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(brush = backgroundGradient)
        )

        // The 40dp top padding leaves part of the image visible above the text and adds to the
        // banner's height.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ScaledText(
                text = stringResource(id = R.string.enjoy_airport_lounge_journey),
                color = aiWhite,
                style = AITypography.current.buttonSmall,
                scaleMode = TextScaleMode.Default
            )

            ScaledText(
                text = airportName,
                color = aiWhite,
                style = AITypography.current.subTitleLN,
                scaleMode = TextScaleMode.Default
            )
        }
    }
}

/**
 * A two-stop red gradient used behind the default logo. It runs diagonally between
 * linearGradient's default corners.
 */
@Composable
private fun getAiLogoGradient(): Brush = Brush.linearGradient(
    listOf(
        aiRedR500,
        aiRedR600
    )
)

/**
 * Only the value matching the localized first-class string gets gold; every other value, including
 * unmatched ones, gets white. The match is an exact string comparison, so any difference in case
 * or spelling gives white.
 */
@Composable
private fun getClassTextColor(classType: String): Color = when (classType) {
    stringResource(id = R.string.first) -> aiGold
    else -> aiWhite
}

/**
 * Chooses the badge gradient by testing classType against each localized class name in turn,
 * calling stringResource during composition. An unrecognized value gets the same red gradient as
 * business, so it looks like a business badge.
 */
@Composable
private fun getClassTypeGradient(classType: String): Brush = when (classType) {
    stringResource(id = R.string.business) -> Brush.linearGradient(
        listOf(
            aiRedGradientBase,
            aiRedGradientPrimary
        )
    )

    stringResource(id = R.string.economy) -> Brush.linearGradient(
        listOf(
            aiPurpleBase,
            aiPurplePrimary
        )
    )

    stringResource(id = R.string.first) -> Brush.linearGradient(
        listOf(
            aiCreamBase,
            aiCreamPrimary
        )
    )

    stringResource(id = R.string.premium_economy) -> Brush.linearGradient(
        listOf(
            aiPremiumRedBase,
            aiPremiumRedPrimary
        )
    )

    else -> Brush.linearGradient(
        listOf(
            aiRedGradientBase,
            aiRedGradientPrimary
        )
    )
}
