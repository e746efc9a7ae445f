/*
 * Tracks whether the app is in the foreground or background and notifies listeners on each change.
 * setAppState records the state and calls registered listeners. onActivityResumed sets foreground,
 * and onTrimMemory at UI-hidden level or above sets background. When trackerConfig is non-null,
 * each resume also copies the activity intent's extras and deep link into a map for reporting. It
 * renames and removes two push identifier extras and strips listed query parameters from the
 * intent's data. Activity, application and context are held only through weak references.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import app.deeplink.StrippedParamNames
import app.io.AppState
import app.twa.fallback.TwaWebViewFallback
import com.adobe.marketing.mobile.Event as C_2
import com.adobe.marketing.mobile.MobileCore as T_2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Tracks app foreground/background lifecycle and activity context.
 *
 * [currentActivity] holds the topmost resumed Activity via a [WeakReference] so it
 * does not prevent garbage collection after the Activity is destroyed.
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * The concurrent queue lets listeners be added or removed while setAppState iterates, without
     * a ConcurrentModificationException.
     */
    val listeners = ConcurrentLinkedQueue<AppStateListener>()

    /**
     * The state starts as UNKNOWN, so the first foreground or background call always notifies
     * listeners.
     */
    @Volatile
    private var appState = AppState.UNKNOWN

    @Volatile
    var currentActivity: WeakReference<Activity>? = null

    @Volatile
    var application: WeakReference<Application>? = null

    @JvmField
    @Volatile
    var appContext: WeakReference<Context>? = null

    /**
     * When this is null, onActivityResumed skips all intent reporting and redaction; it is used
     * only as a switch.
     */
    var trackerConfig: TwaWebViewFallback? = null

    var connectivityManager: ConnectivityManager? = null

    fun setAppState(appState: AppState) {
        // Repeated calls with the same state return early, so listeners hear only transitions; for
        // example, two resumes in a row notify once.
        if (this.appState == appState) return
        this.appState = appState

        // Listeners are called synchronously on the caller's thread in queue order; setting
        // UNKNOWN updates the state but calls no listener.
        for (listener in listeners) {
            when {
                this.appState == AppState.FOREGROUND -> listener.onForeground()
                this.appState == AppState.BACKGROUND -> listener.onBackground()
            }
        }
    }
    // -- Lifecycle Tracking --
    // Tracks when the app is backgrounded and sets the application state to `Background`.

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        /* No-op */
    }

    override fun onActivityStarted(activity: Activity) {
        /* No-op */
    }

    /**
     * Returns the application [Context] held via a [WeakReference], or null if none is set.
     */
    fun getAppContext(): Context? = appContext?.get()

    /**
     * Foreground is set before any intent reporting, so listeners learn of the transition first.
     */
    override fun onActivityResumed(activity: Activity) {
        setAppState(AppState.FOREGROUND)

        trackerConfig?.let {
            val intent = activity.intent
            val redactedIntentMap: MutableMap<String, Any>? = if (intent != null) {
                val map = LinkedHashMap<String, Any>()
                val extras = intent.extras
                if (extras != null) {
                    val keys = extras.keySet()
                    if (keys != null) {
                        for (key in keys) {
                            // Push identifiers are reported under their tracking keys
                            val newKey = when (key) {
                                "adb_m_id" -> "pushmessageid"
                                "NOTIFICATION_IDENTIFIER" -> "notificationid"
                                else -> key
                            }
                            val value = extras.get(key)
                            // Null values and values whose string form is empty are dropped from
                            // the map.
                            if (value != null && value.toString().isNotEmpty()) {
                                map[newKey] = value
                            }
                        }
                    }
                    // These are removed after copying so a later resume with this intent does not
                    // resend the identifiers; other extras stay and are reported again.
                    intent.removeExtra("adb_m_id")
                    intent.removeExtra("NOTIFICATION_IDENTIFIER")
                }
                val data = intent.data
                if (data != null && data.toString().isNotEmpty()) {
                    map["deeplink"] = data.toString()
                    // Only hierarchical URIs expose query parameter names; an opaque URI such as
                    // mailto: is kept as it is.
                    if (data.isHierarchical) {
                        val queryParameterNames = data.queryParameterNames
                        val strippedParams = StrippedParamNames.params
                        // Cleaning runs only if at least one listed name is present, so intents
                        // without them keep their original Uri.
                        if (queryParameterNames != null && strippedParams.any { queryParameterNames.contains(it) }) {
                            // Rebuild the deep link without the stripped query parameters
                            var cleanedData = data
                            if (data.isHierarchical) {
                                try {
                                    val names = data.queryParameterNames
                                    if (names != null && names.isNotEmpty()) {
                                        // The query is cleared and rebuilt from the kept names,
                                        // preserving repeated values; for example, ?a=1&x=2&a=3
                                        // with x stripped becomes ?a=1&a=3.
                                        val builder = data.buildUpon()
                                        builder.clearQuery()
                                        for (name in names) {
                                            if (!strippedParams.contains(name)) {
                                                val values = data.getQueryParameters(name)
                                                if (values != null) {
                                                    for (value in values) {
                                                        builder.appendQueryParameter(name, value)
                                                    }
                                                }
                                            }
                                        }
                                        cleanedData = builder.build()
                                    }
                                } catch (e: UnsupportedOperationException) {
                                }
                            }
                            // Later reads of the intent's data see the link without the stripped
                            // parameters; if the rebuild threw, the original Uri is written back
                            // unchanged.
                            intent.data = cleanedData
                        }
                    }
                }
                map
            } else {
                null
            }

            // Nothing is dispatched when the map is empty, for example for an intent with no
            // non-empty extras and no data.
            if (!redactedIntentMap.isNullOrEmpty()) {
                val event = C_2.a_2(
                    "CollectData",
                    "com.adobe.eventType.generic.data",
                    "com.adobe.eventSource.os",
                    null,
                )
                event.d(redactedIntentMap)
                T_2.a(event.a())
            }
        }

        // The activity is stored last, so currentActivity points at it once resume handling has
        // finished.
        currentActivity = if (activity != null) WeakReference(activity) else null
    }

    override fun onActivityPaused(activity: Activity) {
        /* No-op */
    }

    override fun onActivityStopped(activity: Activity) {
        /* No-op */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /* No-op */
    }

    override fun onActivityDestroyed(activity: Activity) {
        /* No-op */
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        /* No-op */
    }

    override fun onLowMemory() {
        /* No-op */
    }

    override fun onTrimMemory(level: Int) {
        // Levels at or above TRIM_MEMORY_UI_HIDDEN, such as TRIM_MEMORY_BACKGROUND, count as
        // backgrounding; the lower TRIM_MEMORY_RUNNING_* levels leave the state unchanged.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            setAppState(AppState.BACKGROUND)
        }
    }
}
