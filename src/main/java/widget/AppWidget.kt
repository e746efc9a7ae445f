package widget

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import app.widget.WidgetStateDefinition
import app.widget.ui.NoTripWidget
import app.widget.ui.TripWidget
import com.solvotia.airindia.ui.features.widget.presentation.state.WidgetState

/**
 * The home-screen widget: the next trip, or a greeting with the book-flight button when there is
 * none. Its state is what WidgetWorker and WidgetStateUpdater store in WidgetStateDefinition; a tap
 * opens the app on My Trips or Book Flight through the widget_route extra.
 */
class AppWidget : GlanceAppWidget() {
    override val stateDefinition = WidgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            when (val state = currentState<WidgetState>()) {
                is WidgetState.Available -> TripWidget(state.widgetInfo) { openApp(context, "my_trip") }
                is WidgetState.NoUpcomingTrips -> NoTripWidget(state.widgetInfo) { openApp(context, "book_flight") }
                WidgetState.Loading -> Box(modifier = GlanceModifier.fillMaxSize()) {}
            }
        }
    }

    private fun openApp(context: Context, route: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.putExtra("widget_route", route)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
