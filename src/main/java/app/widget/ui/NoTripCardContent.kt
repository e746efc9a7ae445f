/*
 * Emits the no-trip card's children into the caller's Row: a 92×32 dp image, a 16 dp gap, then a
 * Column with the greeting and name.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData

@Composable
@Suppress("FunctionName")
internal fun NoTripCardContent(
    context: Context,
    data: NoTripData
) {
    // FillBounds stretches the image to exactly 92×32 dp without keeping its aspect ratio;
    // TripHeaderContent uses the same id but crops it instead.
    Image(
        provider = ImageProvider(2131231557),
        contentDescription = "",
        modifier = GlanceModifier.width(92.dp).height(32.dp),
        contentScale = ContentScale.FillBounds
    )
    Spacer(modifier = GlanceModifier.width(16.dp))
    Column(
        verticalAlignment = Alignment.CenterVertically
    ) {
        NoTripGreetingContent(context, data)
    }
}
