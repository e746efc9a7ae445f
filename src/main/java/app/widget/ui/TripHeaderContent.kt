/*
 * Draws the trip header as one Column: an image, a flying-to caption, then the arrival city in
 * bold, taken straight from data.arrivalCity.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.Text
import app.ui.fonts.AirIndiaFonts
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.widget.core.models.TripData

@Composable
@Suppress("FunctionName")
internal fun TripHeaderContent(
    context: Context,
    data: TripData
) {
    Column(
    ) {
        // Crop keeps the image's aspect ratio and clips it to 84×24 dp, unlike the stretched 92×32
        // dp copy in NoTripCardContent.
        Image(
            provider = ImageProvider(2131231557),
            contentDescription = "",
            modifier = GlanceModifier.width(84.dp).height(24.dp),
            contentScale = ContentScale.Crop
        )
        // The label text comes from resources, while the city name is shown as stored, with no
        // formatting.
        Text(
            text = context.getString(R.string.flying_to),
            style = AirIndiaFonts.CaptionMedium
        )
        Text(
            text = data.arrivalCity,
            style = AirIndiaFonts.BodyBold
        )
    }
}
