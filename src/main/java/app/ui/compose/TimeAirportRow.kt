package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import app.ui.fonts.AirIndiaFonts
import app.ui.fonts.ColorTokens

/**
 * Displays a time label followed by a short separator line and an
 * airport code with optional terminal.
 *
 * @param time          Departure or arrival time (e.g. "20:35").
 * @param airportCode   IATA airport code (e.g. "DEL").
 * @param terminal      Optional terminal label (e.g. "2"). Renders as "T2".
 * @param timeColor     Color for the time and airport code text.
 */
@Composable
fun TimeAirportRow(
    modifier: GlanceModifier = GlanceModifier,
    time: String,
    airportCode: String,
    terminal: String? = null,
    timeColor: Color = ColorTokens.Primary,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text= time,
            style = AirIndiaFonts.BodyRegular
                .copy(color = ColorProvider(timeColor)),
        )
        // This weighted box takes all space left between the two texts. That pins the airport code
        // to the right edge and centres the 11dp separator in the gap.
        Box(
            modifier = GlanceModifier.defaultWeight(),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = GlanceModifier
                    .height(1.dp)
                    .width(11.dp)
                    .background(ColorTokens.Divider)
            ) {}
        }
        Text(
            text= if (terminal != null) "$airportCode - T$terminal" else airportCode,
            style = AirIndiaFonts.BodyRegular
                .copy(color = ColorProvider(timeColor)),
        )

    }
}
