/*
 * Emits two texts, the no-upcoming-trip heading and the book-flights caption, into the caller's
 * Column, which stacks them; both come from string resources.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.Text
import app.ui.fonts.AirIndiaFonts
import com.solvotia.airindia.R

@Composable
@Suppress("FunctionName")
internal fun NoTripLabelsContent(
    context: Context
) {
    Text(
        text = context.getString(R.string.no_upcoming_trip),
        style = AirIndiaFonts.HeadingBold,
    )
    Text(
        text = context.getString(R.string.book_flights_now),
        style = AirIndiaFonts.CaptionBold
    )
}
