/*
 * Keeps one WidgetState for the Glance trip widgets in a single DataStore file, stored as JSON
 * text. getLocation and getDataStore ignore fileKey, so every widget instance reads and writes the
 * same file. setWidgetState writes the given state under each glance id of TripWidget and then
 * redraws every widget. If the file cannot be decoded, the serializer raises CorruptionException,
 * and the handler replaces the contents with the state built by NoUpcomingTripsFactory.
 */
package app.widget

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.glance.state.GlanceStateDefinition
import widget.AppWidget as TripWidget
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData
import com.solvotia.airindia.ui.features.widget.presentation.state.WidgetState
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object WidgetStateDefinition : GlanceStateDefinition<WidgetState> {
    /**
     * The file name must match the one in getLocation so that Glance and this store refer to the
     * same file; the SupervisorJob keeps one failed child job from cancelling the whole IO scope.
     */
    private val Context.datastore: DataStore<WidgetState> by
    dataStore(
        fileName = "widgetData",
        serializer = WidgetStateSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                NoUpcomingTripsFactory()
            }
        ),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    override fun getLocation(context: Context, fileKey: String): File {
        return context.dataStoreFile("widgetData")
    }

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<WidgetState> {
        return context.datastore
    }

    suspend fun setWidgetState(
        state: WidgetState,
        context: Context
    ) {
        // Store the new state for every placed widget, then redraw them all
        GlanceAppWidgetManager(context).getGlanceIds(TripWidget::class.java).forEach { glanceId ->
            updateAppWidgetState(context, this@WidgetStateDefinition, glanceId) { state }
        }
        // This runs only after every state write has finished, so each redraw reads the new state.
        TripWidget().updateAll(context)
    }

    object WidgetStateSerializer : Serializer<WidgetState> {
        /**
         * Used when the file does not exist yet.
         */
        override val defaultValue: WidgetState =
            WidgetState.Loading

        override suspend fun readFrom(input: InputStream): WidgetState {
            try {
                return Json.decodeFromString(
                    WidgetState.serializer(),
                    input.readBytes().decodeToString()
                )
            } catch (serialization: SerializationException) {
                // Wrapping the error in CorruptionException lets DataStore call
                // ReplaceFileCorruptionHandler instead of failing the read.
                throw CorruptionException("Could not read Widget data: ${serialization.message}")
            }
        }

        override suspend fun writeTo(value: WidgetState, output: OutputStream) {
            output.use {
                it.write(
                    Json.encodeToString(
                        WidgetState.serializer(),
                        value
                    ).encodeToByteArray()
                )
            }
        }
    }
}

object NoUpcomingTripsFactory : () -> WidgetState {
    override fun invoke(): WidgetState {
        val currentHour = Calendar.getInstance()
            .get(Calendar.HOUR_OF_DAY)
        // The greeting depends on the local hour: 0–11 gives morning, 12–17 gives noon and 18–23
        // gives evening, so 14:00 gives msg_noon.
        val msgRes =
            when (currentHour) {
                in 0..11 -> R.string.msg_morning
                in 12..17 -> R.string.msg_noon
                else -> R.string.msg_evening
            }
        return WidgetState.NoUpcomingTrips(
            NoTripData(msgRes, null)
        )
    }
}
