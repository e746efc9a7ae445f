package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import app.ui.compose.LabelText as DepartureOnText
import com.solvotia.airindia.ui.features.widget.core.models.TripData

/**
 * Main widget displayed when a trip is scheduled
 * Shows destination, route, departure time and terminal
 * 
 * @param widgetInfo Trip data including route, departure time and terminal
 * @param navigateToApp Opens airline app
 */
@Composable
@Suppress("FunctionName")
internal fun TripWidget(
    widgetInfo: TripData,
    navigateToApp: () -> Unit
) {
    val context = LocalContext.current
    // Remembered per navigateToApp, so the click lambda is rebuilt only when the callback changes.
    val onClick = remember(navigateToApp) { { navigateToApp() } }
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .clickable(onClick),
        contentAlignment = Alignment.Center
    ) {
        // Holds the header and route details. DepartureOnText follows it in the same Box, so it
        // renders on top, placed by contentAlignment Center.
        Column(
            modifier = GlanceModifier.fillMaxSize()
        ) {
            TripWidgetContent(context, widgetInfo)
        }
        DepartureOnText(widgetInfo.departureON)
    }
}

@Composable
@Suppress("FunctionName")
private fun TripWidgetContent(
    context: Context,
    data: TripData
) {
    // Order sets the layout: the header comes first, above the route column.
    TripHeaderContent(context, data)
    TripContentColumn(data)
}
