/*
 * Draws one flight-leg card in Jetpack Compose. renderFlightCard stacks a summary header, a column
 * of route, time and date rows, and a terminal footer inside a bordered white Card. Every row is a
 * stateless composable fed plain strings: timestamps go through DateUtils with the pattern
 * yyyyMMddHHmmss, and city or airport names go through ExtensionFunctions.toPascalCase, keeping
 * the raw text when that returns null. When isGreyedOut is set, the middle rows and the footer
 * fade through an alpha and color-filter layer, while the header keeps full strength.
 */
package app.ui.flight

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonBackground
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiCreamBase
import com.solvotia.airindia.ui.ui.theme.aiCreamPrimary
import com.solvotia.airindia.ui.ui.theme.aiCursorColor
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGold
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiGrey70
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG300
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiPremiumRedBase
import com.solvotia.airindia.ui.ui.theme.aiPremiumRedPrimary
import com.solvotia.airindia.ui.ui.theme.aiPurpleBase
import com.solvotia.airindia.ui.ui.theme.aiPurplePrimary
import com.solvotia.airindia.ui.ui.theme.aiRed400
import com.solvotia.airindia.ui.ui.theme.aiRedGradientBase
import com.solvotia.airindia.ui.ui.theme.aiRedGradientPrimary
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Header of the card. The left side holds a departure-to-arrival title with an optional status
 * pill, and the right side holds a class label. The colors are chosen first from classType and
 * legStatus, so the layout below only reads the chosen brush, text color and tag color.
 */
@Composable
fun renderLegSummary(
    arrivalPlace: String,
    departurePlace: String,
    classType: String,
    legStatus: String,
    hideStatus: Boolean
){
        // Four two-stop gradients, one per cabin. All four are built on every recomposition, and
        // the label uses only the one picked below.
        val businessClassBrush = Brush.linearGradient(
            listOf(
                aiRedGradientBase,
                aiRedGradientPrimary
            )
        )
        val economyClassBrush = Brush.linearGradient(
            listOf(
                aiPurpleBase,
                aiPurplePrimary
            )
        )
        val firstClassBrush = Brush.linearGradient(
            listOf(
                aiCreamBase,
                aiCreamPrimary
            )
        )
        val premiumEconomyBrush = Brush.linearGradient(
            listOf(
                aiPremiumRedBase,
                aiPremiumRedPrimary
            ))
        // classType is compared with localized strings, so it must be the exact display text from
        // resources. Example: the localized first-class string gives the cream gradient. An
        // unrecognized or differently cased label falls back to the business gradient.
        val brush = when (classType) {
            stringResource(R.string.check_in_screen_fare_title_business_class_caps) -> businessClassBrush
            stringResource(R.string.trip_summary_screen_fare_economy) -> economyClassBrush
            stringResource(R.string.vikraya_screen_fare_first_class) -> firstClassBrush
            stringResource(R.string.screen_booking_premium_economy_high_school_senior_prac) -> premiumEconomyBrush
            else -> businessClassBrush
        }

        // Gold text is used only for the first-class label, the one on the cream gradient; every
        // other class gets white.
        val textColor = when (classType) {
            stringResource(R.string.vikraya_screen_fare_first_class) -> aiGold
            else -> aiWhite
        }

        // legStatus is compared with fixed uppercase values. CANCELLED is red and CONFIRMED is
        // green. Anything else, including a lowercase spelling, is orange.
        val statusTagColor = when (legStatus) {
            "CANCELLED" -> aiRed400
            "CONFIRMED" -> aiGreen500
            else -> aiOrange
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title column all the width the class label leaves. A long route
            // therefore wraps, up to three lines and then an ellipsis, instead of pushing the
            // label off the row.
            Column(modifier = Modifier.weight(1f)) {

                // The two names fill the departure-to-arrival resource in that order. Each is
                // pascal-cased, and the elvis operator keeps the raw name if toPascalCase returns
                // null.
                Text(
                    text = stringResource(
                        R.string.my_bookings_screen_departure_to_arrival,
                        ExtensionFunctions.toPascalCase(departurePlace) ?: departurePlace,
                        ExtensionFunctions.toPascalCase(arrivalPlace) ?: arrivalPlace
                    ),
                    color = aiGreyG900,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AITypography.current.subTitleMNR
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The pill is skipped for the status NONE or when the caller sets hideStatus. The
                // 4dp spacer above is placed either way.
                if (legStatus != "NONE" && !hideStatus) {
                    // A 900dp corner radius is larger than half the pill's height, so both ends
                    // are fully round. legStatus is shown exactly as passed.
                    Row(
                        modifier = Modifier
                            .background(
                                statusTagColor,
                                RoundedCornerShape(900.dp)
                            )
                            .padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 3.dp)
                    ) {
                        androidx.compose.material3.Text(
                            text = legStatus,
                            color = aiWhite,
                            style = AITypography.current.overLineN
                        )
                    }
                }
            }

            // A blank classType removes the class label entirely.
            if (classType.isNotBlank()) {
                // The outer 8dp padding sits outside the colored background and the 4dp/2dp
                // padding sits inside it. A cancelled leg gets flat grey instead of the cabin
                // gradient, but the text color still comes from textColor, so a cancelled
                // first-class label shows gold on grey.
                Text(
                    text = classType,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .then(
                            if (legStatus == "CANCELLED") {
                                Modifier.background(aiGreyG300, RoundedCornerShape(4.dp))
                            } else Modifier.background(brush, RoundedCornerShape(4.dp))
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = textColor,
                    maxLines = 1,
                    style = AITypography.current.subTitleMNR
                )
            }
    }
}

/**
 * Lays out code, dashed line, duration capsule, dashed line, code. The left code comes from
 * arrivalCode and the right from departureCode. renderFlightCard passes them crossed, so the
 * departure code lands on the left.
 */
@Composable
fun renderRouteRow(
    arrivalCode: String,
    departureCode: String,
    time: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = arrivalCode,
            color = aiButtonBackground,
            style = AITypography.current.subTitleSWide1
        )
        drawDashedLine(Modifier.weight(1f))
        // The duration string is handed to formatSecondsToHoursMinutes, and the result sits in a
        // cream capsule with 32dp corners.
        Text(
            text = DateUtils.formatSecondsToHoursMinutes(time),
            modifier = Modifier
                .background(
                    aiCream,
                    RoundedCornerShape(32.dp)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = aiDark,
            style = AITypography.current.overLineNVariable
        )
        drawDashedLine(Modifier.weight(1f))
        Text(
            text = departureCode,
            color = aiButtonBackground,
            style = AITypography.current.subTitleSWide1
        )

    }
}

/**
 * Two date groups sit at the row's edges, each showing day and month, a short vertical bar, and
 * the year. The left group reads arrivalDate, and renderFlightCard passes the departure date into
 * it.
 */
@Composable
fun renderDateRow(
    arrivalDate: String,
    departureDate: String
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // IntrinsicSize.Min fixes this row's height to its tallest text, which gives the divider's
        // fillMaxHeight a bounded height. The 4dp vertical padding then trims the 2dp bar to the
        // text height minus 8dp.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            // A null from convertTimestampToString becomes empty text, and the divider and year
            // slot are still laid out.
            Text(
                text = DateUtils.convertTimestampToString(arrivalDate, "dd MMM", "yyyyMMddHHmmss")
                    ?: "",
                color = aiCursorColor,
                style = AITypography.current.bodyNV
            )
            Divider(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 4.dp)
                    .width(2.dp)
                    .fillMaxHeight(),
                color = aiCursorColor
            )
            Text(
                text = DateUtils.convertTimestampToString(arrivalDate, "yyyy", "yyyyMMddHHmmss")
                    ?: "",
                color = aiCursorColor,
                style = AITypography.current.bodyNV
            )
        }
        // Same layout for the right group, fed from departureDate.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Text(
                text = DateUtils.convertTimestampToString(departureDate, "dd MMM", "yyyyMMddHHmmss")
                    ?: "",
                color = aiCursorColor,
                style = AITypography.current.bodyNV
            )
            Divider(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 4.dp)
                    .width(2.dp)
                    .fillMaxHeight(),
                color = aiCursorColor
            )
            Text(
                text = DateUtils.convertTimestampToString(departureDate, "yyyy", "yyyyMMddHHmmss")
                    ?: "",
                color = aiCursorColor,
                style = AITypography.current.bodyNV
            )

        }
    }
}

/**
 * Shows the departure clock time on the left, the airline icon and flight number in the middle,
 * and the arrival clock time on the right. Unlike the route and date rows, these arguments are not
 * crossed by the caller.
 */
@Composable
fun renderTimeRow(
    arrivalTime: String,
    departureTime: String,
    flightNo: String,
    airlineCode: String
) {
    // getAirLineIcon yields a drawable resource id or null. Null omits the icon, and the flight
    // number is still shown alone.
    val airLineIcon = AIUtils.getAirLineIcon(airlineCode)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only hours and minutes are shown, through the HH:mm pattern. A null result shows as
        // empty text.
        Text(
            text = DateUtils.convertTimestampToString(departureTime, "HH:mm", "yyyyMMddHHmmss")
                ?: "",
            color = aiDark,
            style = AITypography.current.h6
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (airLineIcon != null) {
                renderAirlineIcon(airLineIcon)
            }
            Text(
                text = flightNo,
                color = aiTextHeading,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleSWide1

            )
        }
        Text(
            text = DateUtils.convertTimestampToString(arrivalTime, "HH:mm", "yyyyMMddHHmmss")
                ?: "",
            color = aiDark,
            style = AITypography.current.h6
        )
    }
}

/**
 * Assembles one card from flat strings. legStatus and hideStatus only affect the header, and
 * isGreyedOut only affects the body rows and the footer. The caller's modifier is extended with
 * 24dp side padding, applied outside the card itself.
 */
@Composable
fun renderFlightCard(
    modifier: Modifier = Modifier,
    departureCityName: String,
    arrivalCityName: String,
    classType: String,
    departureCode: String,
    arrivalCode: String,
    duration: String,
    departureTime: String,
    arrivalTime: String,
    flightNo: String,
    departureDate: String,
    arrivalDate: String,
    departureTerminal: String,
    arrivalTerminal: String,
    departureAirportName: String,
    arrivalAirportName: String,
    operatingAirlineCode: String,
    legStatus: String,
    isGreyedOut: Boolean = false,
    hideStatus: Boolean = false
) {
    Card(
        modifier = modifier.padding(start = 24.dp, end = 24.dp, bottom = 0.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = aiWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        border = BorderStroke(1.dp, aiGreyG100)
    ) {
        Column {
            renderLegSummary(
                arrivalPlace = arrivalCityName,
                departurePlace = departureCityName,
                classType = classType,
                legStatus = legStatus,
                hideStatus = hideStatus
            )
            // Fade out and draw through a color-matrix layer when greyed out
            val dimModifier = if (isGreyedOut) {
                // These objects are built only when greyed out; otherwise the plain Modifier
                // leaves the body untouched. The paint carries the color-matrix filter used by the
                // layer below.
                val colorMatrix = ColorMatrix().apply {
                    setToSaturation(1f) // 0 = grayscale
                }
                val paint = Paint().apply {
                    colorFilter = ColorFilter.colorMatrix(colorMatrix)
                }
                // alpha(0.5f) halves the body's opacity. Inside drawWithCache, saveLayer sends the
                // content into an offscreen layer the size of the node, and restore composites it
                // back through the paint's color filter. The save and restore must stay paired to
                // keep the canvas state balanced.
                Modifier
                    .alpha(0.5f)
                    .drawWithCache {
                        onDrawWithContent {
                            drawContext.canvas.saveLayer(size.toRect(), paint)
                            drawContent()
                            drawContext.canvas.restore()
                        }
                    }
            } else {
                Modifier
            }
            // dimModifier comes before the 20dp top padding, so the fade also covers that padding.
            // The header above sits outside this column and is never dimmed.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(dimModifier)
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // The arguments are crossed: the departure code fills arrivalCode, which
                // renderRouteRow draws on the left.
                renderRouteRow(
                    arrivalCode = departureCode,
                    departureCode = arrivalCode,
                    time = duration
                )
                renderTimeRow(
                    arrivalTime = arrivalTime,
                    departureTime = departureTime,
                    flightNo = flightNo,
                    airlineCode = operatingAirlineCode
                )
                // Crossed the same way: the departure date fills arrivalDate, the left-hand group.
                renderDateRow(
                    arrivalDate = departureDate,
                    departureDate = arrivalDate
                )
            }
            // The localized terminal label is joined to the value with a space. An empty terminal
            // value therefore leaves the label with a trailing space. isDimmed mirrors
            // isGreyedOut, so the footer fades together with the body.
            renderTerminalRow(
                departureTerminal = "${stringResource(R.string.terminal)} $departureTerminal",
                departureAirport = departureAirportName,
                arrivalTerminal = "${stringResource(R.string.terminal)} $arrivalTerminal",
                arrivalAirport = arrivalAirportName,
                isDimmed = isGreyedOut
            )
        }
    }
}

/**
 * Wraps the airline image in a centered row. The image is fixed at 12dp tall, and its null content
 * description marks it as decorative for accessibility.
 */
@Composable
fun renderAirlineIcon(iconRes: Int) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .background(aiTransparent, RoundedCornerShape(40.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(12.dp)
        )
    }
}

@Composable
fun renderTerminalRow(
    departureTerminal: String,
    departureAirport: String,
    arrivalTerminal: String,
    arrivalAirport: String,
    isDimmed: Boolean = false
) {
    // Fade out and draw through a color-matrix layer when dimmed
    val dimModifier = if (isDimmed) {
        val colorMatrix = ColorMatrix().apply {
            setToSaturation(1f) // 0 = grayscale
        }
        val paint = Paint().apply {
            colorFilter = ColorFilter.colorMatrix(colorMatrix)
        }
        Modifier
            .alpha(0.4f)
            .drawWithCache {
                onDrawWithContent {
                    drawContext.canvas.saveLayer(size.toRect(), paint)
                    drawContent()
                    drawContext.canvas.restore()
                }
            }
    } else {
        Modifier
    }

    // Modifier order matters here. The 12dp top padding sits outside the grey band. The background
    // is drawn before dimModifier, so the grey band keeps full opacity and only the text inside
    // fades. The final 16dp padding is inner spacing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(aiGrey70)
            .then(dimModifier)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Both columns take weight 1 and split the row in half, so long airport names wrap within
        // their own half.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = departureTerminal,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = AITypography.current.subTitleSN
            )
            // Pascal-cased with the raw name as fallback, as in the header.
            Text(
                text = ExtensionFunctions.toPascalCase(departureAirport) ?: departureAirport,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = AITypography.current.bodyNV
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The arrival side mirrors the departure side with end alignment, so its text hugs the
            // card's right edge.
            Text(
                text = arrivalTerminal,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = AITypography.current.subTitleSN
            )
            Text(
                text = ExtensionFunctions.toPascalCase(arrivalAirport) ?: arrivalAirport,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = AITypography.current.bodyNV
            )
        }
    }
}
