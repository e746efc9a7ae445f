package widget

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import app.widget.WidgetStateDefinition
import app.widget.ui.NoTripWidget
import app.widget.ui.TripWidget
import com.solvotia.airindia.ui.features.widget.presentation.state.WidgetState

/**
 * The home-screen widget: the next trip, or a greeting with a book-flight button when there is
 * none. Its state is the shared widgetData file that WidgetWorker and WidgetStateUpdater write;
 * a tap opens the app.
 */
class AppWidget : GlanceAppWidget() {
    override val stateDefinition = WidgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val openApp = {
            context.startActivity(
                Intent().setClassName(context, "com.solvotia.airindia.ui.ui.MainActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        provideContent {
            when (val state = currentState<WidgetState>()) {
                is WidgetState.Available -> TripWidget(state.widgetInfo, openApp)
                is WidgetState.NoUpcomingTrips -> NoTripWidget(state.widgetInfo, openApp)
                WidgetState.Loading -> Unit
            }
        }
    }
}
