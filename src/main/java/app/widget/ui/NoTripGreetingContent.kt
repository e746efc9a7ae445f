/*
 * Shows a greeting string looked up from the resource id in data.greeting, a 5 dp gap, then the
 * user's name in bold.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData
import app.ui.fonts.AirIndiaFonts
import app.ui.fonts.ColorTokens
import java.util.Locale

@Composable
@Suppress("FunctionName")
internal fun NoTripGreetingContent(
    context: Context,
    data: NoTripData
) {
    val greetingId = data.greeting
    Text(
        text = context.getString(greetingId),
        style = AirIndiaFonts.LabelMedium.copy(color = ColorProvider(ColorTokens.Charcoal))
    )
    Spacer(modifier = GlanceModifier.height(5.dp))
    val nameValue = data.name
    // A null or empty name falls back to R.string.there; otherwise it is upper-cased with
    // Locale.ROOT so the result does not depend on the device locale, e.g. "abc" becomes "ABC".
    val nameDisplay = if (nameValue.isNullOrEmpty()) context.getString(R.string.there) else nameValue.uppercase(Locale.ROOT)
    Text(
        text = nameDisplay,
        style = AirIndiaFonts.TitleBold
    )
}
