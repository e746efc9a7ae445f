/*
 * Shows a string as a small chip: a row sized to its content, with 5.dp rounded corners on the
 * surface color, holding the text in the shared body style.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentSize
import androidx.glance.text.Text
import app.ui.fonts.AirIndiaFonts
import app.ui.fonts.ColorTokens

@Composable
public fun LabelText(text: String) {
    Row(
        modifier = GlanceModifier
            .wrapContentSize()
            .cornerRadius(5.dp)
            .background(ColorTokens.Surface)
    ){
        // The padding sits on the text rather than on the row, so the rounded background extends
        // 9.5.dp past the text on each side and 6.dp above and below.
        Text(
            text = text,
            modifier = GlanceModifier
                .padding(start = 9.5.dp, top = 6.dp, end =9.5.dp, bottom = 6.dp)
                .wrapContentSize(),
            style = AirIndiaFonts.BodyRegular,
        )
    }

}
