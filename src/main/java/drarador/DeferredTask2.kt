/*
 * Runs one deferred action picked by kind, using three untyped slots (source, target and data)
 * that must hold the types each branch casts them to. The actions register a capture callback with
 * its executor, forward a surface-prepared event, and report a decoder format change. They also
 * swap a forever observer on a LiveData, register an extension with an event hub unless its name
 * is already known, and by default insert an event hash into an SQLite history table and report
 * whether that worked. Each branch returns after its work, so one action runs per call.
 */
package drarador

import android.content.ContentValues
import android.util.Log
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import app.io.AppServiceLocator
import app.monitor
import camera2compat.SessionCallbackCompat
import androidx.camera.camera2.internal.CameraCaptureSessionStateCallbacks as SessionStateCallbacks
import androidx.camera.core.impl.CameraCaptureCallback
import cameraimpl.Dispatcher
import com.adobe.marketing.mobile.Event as C_2
import com.adobe.marketing.mobile.F_2
import com.adobe.marketing.mobile.internal.eventhub.history.EventHistory
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import app.async.ExtensionEntry
import eventhub.ExtensionRegistrationTask
import lambdas.CallbackTask
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.common.Format
import renderer.RendererEventListener
import sqlitehelper.SQLiteDatabaseHelper
import androidx.media3.common.util.Util
import java.util.concurrent.Executor

class DeferredTask2(
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val data: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cameraControl = source as CameraControlImpl
                val executor = target as Executor
                val callback = data as CameraCaptureCallback
                val callbackSet = cameraControl.captureCallbacks
                // The callback and its executor are added as a pair, so each callback added here
                // also has its executor recorded.
                callbackSet.callbacks.add(callback)
                callbackSet.executors.put(callback, executor)
                return
            }
            1 -> {
                val adapter = source as SessionStateCallbacks.Adapter
                val session = target as CameraCaptureSession
                val surface = data as Surface
                SessionCallbackCompat.onSurfacePrepared(adapter.callback, session, surface)
                return
            }
            3 -> {
                val eventDispatcher = source as RendererEventListener.EventDispatcher
                val format = target as Format
                val evaluation = data as DecoderReuseEvaluation
                val sdkInt = Util.SDK_INT
                val listener = eventDispatcher.listener
                listener.onInputFormatChanged(format, evaluation)
                return
            }
            2 -> {
                val dispatcher = source as Dispatcher
                val previousAdapter = target as Dispatcher.ObserverAdapter?
                val nextAdapter = data as Dispatcher.ObserverAdapter
                val liveData = dispatcher.liveData
                // Removing the old adapter first leaves only the new adapter observing; a null
                // previous adapter just means there is nothing to remove.
                if (previousAdapter != null) {
                    liveData.removeObserver(previousAdapter)
                }
                liveData.observeForever(nextAdapter)
                return
            }
            4 -> {
                val cls = source as Class<*>
                val eventHub = target as EventHub
                @Suppress("UNCHECKED_CAST")
                val function1 = data as Function1<Any?, Any?>?
                val shared = EventHub.shared
                val string = cls.getName()
                // Extensions are keyed by class name. If the name is already registered, no new
                // entry is made, and the callback, when given, is posted to the hub as
                // CallbackTask kind 4. Otherwise a new entry is stored with a registration task
                // holding the hub, class and callback.
                if (eventHub.registeredExtensions.containsKey(string)) {
                    function1?.let {
                        eventHub.post(
                            CallbackTask(4, it)
                        )
                    }
                } else {
                    val entry = ExtensionEntry(cls, ExtensionRegistrationTask(eventHub, cls, function1))
                    val map = eventHub.registeredExtensions
                    map.put(string, entry)
                }
                return
            }
            else -> {
                val event = source as C_2
                val eventHistory = target as EventHistory
                val callback = data as F_2
                val hash = monitor.eventHash(event.e, event.i)
                val loggingService = AppServiceLocator.ServiceRegistry.INSTANCE.loggingService
                var inserted = false
                // A hash of 0 skips the database entirely, so inserted stays false and the
                // callback is told false.
                if (hash != 0L) {
                    val historyStore = eventHistory.eventDatabase
                    val timestamp = event.f
                    // Open, insert and close all happen under the store's lock, and the finally
                    // block closes the database even after an exception.
                    synchronized(historyStore.lock) {
                        try {
                            val file = historyStore.databaseFile
                            historyStore.database = SQLiteDatabaseHelper.openDatabase(file.getPath(), 2)
                            val contentValues = ContentValues()
                            contentValues.put("eventHash", hash)
                            contentValues.put("timestamp", timestamp)
                            val database = historyStore.database
                            // A null database yields -1, and only a row id above 0 counts as
                            // inserted.
                            val i = if (database != null) database.insert("Events", null, contentValues) else -1L
                            if (i > 0L) {
                                inserted = true
                            }
                        } catch (e: java.lang.Exception) {
                            // On any exception, the failure is logged with the localized message,
                            // or the plain message when that is null, and inserted remains false.
                            var message: String?
                            message = if (e.localizedMessage != null) {
                                e.localizedMessage
                            } else {
                                e.message
                            }
                            val failureLoggingService = AppServiceLocator.ServiceRegistry.INSTANCE.loggingService
                            Log.w("EventHistory", "Unable to insert event history record: $message", e)
                        } finally {
                            historyStore.closeDatabase()
                        }
                    }
                }
                // The callback is told the outcome in every case, including a skipped or failed
                // insert.
                EventHistory.notifyResult(callback, inserted)
                return
            }
        }
    }
}
