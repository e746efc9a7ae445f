/*
 * Draws the airport-code strip of a card from a set of codes. LayOverAirports puts a cream rounded
 * background behind the strip and picks one of two layouts. A set holding exactly one highlighted
 * leg becomes a full-width origin, plane separator and destination. Any other set is laid out with
 * LayOverBuilder, which places every code in the set's iteration order with a dashed-line plane
 * separator between neighbours. Plain codes become uppercase text, and highlighted codes become a
 * dark pill with origin, plane icon and destination in cream.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.flight.drawHorizontalDashedLine
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.home.domain.model.MandapaCardAirportCodes
import com.solvotia.airindia.ui.ui.theme.CustomTypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiGreyG40
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiRed400
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody

/**
 * Shows one code in uppercase in the brand overline style at 12sp, so "del" and "DEL" look the
 * same. The colour defaults to secondary body text; inside the dark highlighted pill callers pass
 * cream instead.
 */
@SuppressLint("DesignSystem")
@Composable
fun AirportCode(modifier: Modifier = Modifier, airportCode: String, color: Color = aiTextSecondaryBody) {
    Text(
        text = airportCode.uppercase(),
        style = CustomTypography.overLineBrand.copy(fontSize = 12.sp),
        color = color,
        modifier = modifier,
    )
}

/**
 * Two dashed lines, each with weight 1f, flank a 15dp plane icon. They split whatever width is
 * left after the icon and its 6dp side padding equally, which keeps the icon centred between the
 * neighbouring codes.
 */
@Composable
@Suppress("MagicNumber")
private fun FlightIconSeparator(
    modifier: Modifier = Modifier,
    tint: Color = aiGreyG40,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawHorizontalDashedLine(
            modifier = Modifier
                .width(100.dp)
                .weight(weight = 1f, fill = true),
            Color(aiDarkDisabledWhite.value),
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_flight_takeoff),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .size(15.dp),
            tint = tint,
        )
        drawHorizontalDashedLine(
            modifier = Modifier
                .width(100.dp)
                .weight(weight = 1f, fill = true),
            Color(aiDarkDisabledWhite.value),
        )
    }
}

@Composable
@Suppress("MagicNumber")
private fun HighlightedLeg(
    modifier: Modifier = Modifier,
    origin: String,
    destination: String,
) {
    // The rounded 13dp pill is drawn behind this Box, and the Box wraps the padded Row, so the
    // Row's 6dp/5dp padding becomes the pill's inner margin. The caller's modifier goes to the
    // inner Row, not to the Box.
    Box(
        modifier = Modifier.drawBehind {
            drawRoundRect(aiGreyG900, cornerRadius = CornerRadius(13.dp.toPx(), 13.dp.toPx()))
        },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = modifier.padding(horizontal = 6.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AirportCode(airportCode = origin, color = aiCream)

            Icon(
                painter = painterResource(id = R.drawable.ic_flight_takeoff),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .size(12.dp),
                tint = aiRed400,
            )

            AirportCode(airportCode = destination, color = aiCream)
        }
    }
}

@Composable
@Suppress("MagicNumber")
fun LayOverAirports(
    modifier: Modifier = Modifier,
    airportCodes: Set<MandapaCardAirportCodes>,
) {
    // The cream rounded background is drawn behind the whole full-width strip before either layout
    // is placed on top of it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                drawRoundRect(
                    aiCream,
                    cornerRadius = CornerRadius(58.dp.toPx(), 58.dp.toPx()),
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // A leg is picked out only when the set has exactly one element; an empty set or one with
        // several elements gives null. For example, a set holding only
        // HighlightedAirportCode("DEL", "BOM") takes the single-leg layout. A set holding only
        // AirportCode("GOX") is still not highlighted and falls through to the builder with size
        // 1, so it shows one code and no separator.
        val singleAirportLeg = if (airportCodes.size == 1) {
            airportCodes.firstOrNull()
        } else {
            null
        }

        if (singleAirportLeg is MandapaCardAirportCodes.HighlightedAirportCode) {
            LayOverSingleLeg(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                airportCode = singleAirportLeg,
            )
        } else {
            // Each index is resolved with elementAt, which walks the set, so the order on screen
            // is the set's iteration order. An empty set gives size 0, leaving only the cream
            // background. A subtype not matched below draws nothing, but the separators on either
            // side of it are still drawn.
            LayOverBuilder(
                modifier = Modifier.padding(8.dp),
                size = airportCodes.size,
                builder = { index ->
                    when (val code = airportCodes.elementAt(index)) {
                        is MandapaCardAirportCodes.AirportCode -> {
                            AirportCode(
                                airportCode = code.airportCode,
                            )
                        }

                        is MandapaCardAirportCodes.HighlightedAirportCode -> {
                            HighlightedLeg(
                                origin = code.origin,
                                destination = code.destination,
                            )
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                },
                separator = {
                    FlightIconSeparator(
                        modifier = Modifier.padding(8.dp),
                    )
                },
            )
        }
    }
}

/**
 * Lays out size items in one row and puts a separator only between neighbours. Each separator
 * receives the index of the item before it. For size 3 the calls run builder(0), separator(0),
 * builder(1), separator(1), builder(2). A size of zero or less draws an empty row.
 */
@Composable
fun LayOverBuilder(
    modifier: Modifier = Modifier,
    size: Int,
    builder: @Composable RowScope.(Int) -> Unit,
    separator: @Composable RowScope.(Int) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 0 until size) {
            builder(index)
            // No separator after the last item
            if (index < size - 1) {
                separator(index)
            }
        }
    }
}

/**
 * Spreads one highlighted leg across the full width in secondary body colour rather than as a
 * pill: origin at the start, destination at the end, and the plane separator stretched between
 * them.
 */
@Composable
@Suppress("MagicNumber")
fun LayOverSingleLeg(
    modifier: Modifier = Modifier,
    airportCode: MandapaCardAirportCodes.HighlightedAirportCode,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AirportCode(
            modifier = Modifier.wrapContentWidth(),
            airportCode = airportCode.origin,
            color = aiTextSecondaryBody,
        )
        // Row measures the unweighted code texts first, so they keep their natural width; this
        // weighted separator then takes all the remaining width.
        FlightIconSeparator(modifier = Modifier.weight(1f))
        AirportCode(
            modifier = Modifier.wrapContentWidth(),
            airportCode = airportCode.destination,
            color = aiTextSecondaryBody,
        )
    }
}

/**
 * A single highlighted leg, which takes the LayOverSingleLeg path.
 */
@Composable
@Suppress("MagicNumber")
@Preview(showBackground = true)
private fun PreviewLayOverAirports1() {
    LayOverAirports(
        airportCodes = setOf(
            MandapaCardAirportCodes.HighlightedAirportCode(
                "DEL",
                "BOM",
            ),
        ),
    )
}

/**
 * A highlighted leg plus one plain code, so there are two items and the builder path with one
 * separator.
 */
@Composable
@Suppress("MagicNumber")
@Preview(showBackground = true)
private fun PreviewLayOverAirports2() {
    LayOverAirports(
        airportCodes = setOf(
            MandapaCardAirportCodes.HighlightedAirportCode(
                "DEL",
                "BOM",
            ),
            MandapaCardAirportCodes.AirportCode("GOX"),
        ),
    )
}

/**
 * A highlighted leg between two plain codes, showing the pill in the middle of the row.
 */
@Composable
@Suppress("MagicNumber")
@Preview(showBackground = true)
private fun PreviewLayOverAirports3() {
    LayOverAirports(
        airportCodes = setOf(
            MandapaCardAirportCodes.AirportCode("COK"),
            MandapaCardAirportCodes.HighlightedAirportCode(
                "DEL",
                "BOM",
            ),
            MandapaCardAirportCodes.AirportCode("GOX"),
        ),
    )
}

/**
 * Three plain codes followed by the highlighted leg, making four items with three separators and
 * the pill last.
 */
@Composable
@Suppress("MagicNumber")
@Preview(showBackground = true)
private fun PreviewLayOverAirports4() {
    LayOverAirports(
        airportCodes = setOf(
            MandapaCardAirportCodes.AirportCode("COK"),
            MandapaCardAirportCodes.AirportCode("GOX"),
            MandapaCardAirportCodes.AirportCode("CHN"),
            MandapaCardAirportCodes.HighlightedAirportCode(
                "DEL",
                "BOM",
            ),
        ),
    )
}

/**
 * Five items in total, the widest layout shown: the highlighted leg sits second, with four
 * separators sharing the row.
 */
@Composable
@Suppress("MagicNumber")
@Preview(showBackground = true)
private fun PreviewLayOverAirports5() {
    LayOverAirports(
        airportCodes = setOf(
            MandapaCardAirportCodes.AirportCode("COK"),
            MandapaCardAirportCodes.HighlightedAirportCode(
                "DEL",
                "BOM",
            ),
            MandapaCardAirportCodes.AirportCode("GOX"),
            MandapaCardAirportCodes.AirportCode("CHN"),
            MandapaCardAirportCodes.AirportCode("TVM"),
        ),
    )
}
