/*
 * Glance composable for the widget's no-trip state: a full-size column that opens the app when
 * tapped anywhere. The column is split into two children. The top row has a neutral background and
 * holds NoTripIconRowContent, built from the context and widgetInfo. The bottom box centers
 * NoTripBottomContent, which also receives navigateToApp directly rather than the remembered
 * wrapper.
 */
package app.widget.ui

import android.content.Context
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.ui.fonts.ColorTokens


/**
 * Widget displayed when no trip is scheduled
 * Shows greeting and call-to-action to book flights
 * 
 * @param widgetInfo No trip data with greeting and name
 * @param navigateToApp Opens airline app
 */
@Composable
@Suppress("FunctionName")
internal fun NoTripWidget(
    widgetInfo: NoTripData,
    navigateToApp: () -> Unit
) {
    val context = LocalContext.current
    // Remembered per navigateToApp, so recompositions reuse one click lambda until a different
    // callback is passed in.
    val onClick = remember(navigateToApp) { { navigateToApp() } }
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .clickable(onClick)
    ) {
        // Both children use defaultWeight, so the row and the box take equal shares of the
        // column's height.
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .defaultWeight()
                .background(ColorTokens.NeutralSecondary)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NoTripIconRowContent(context, widgetInfo)
        }
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .defaultWeight(),
            contentAlignment = Alignment.Center
        ) {
            NoTripBottomContent(navigateToApp, context)
        }
    }
}
