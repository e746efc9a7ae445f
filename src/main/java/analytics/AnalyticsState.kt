package analytics

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Estado global para Analytics.
 * Almacena el userId, el tipo de visitante y el dataStore de preferencias para consent.
 */
object AnalyticsState {
    var dataStore: DataStore<Preferences>? = null
    var userId: String? = null
    var visitorType: String = "New"

    var defaultSiteSection: String = ""
    var defaultPageName: String = ""
    var defaultSubSection: String? = ""

    fun getValue(context: Context): DataStore<Preferences> = context.dataStore

    // Preferences data store; a corrupted file is replaced with these default values
    private val Context.dataStore by preferencesDataStore(
        name = "Adobe_preference",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // After corruption AppOpenTime becomes empty, so the next classifyVisit returns "New"
            // and stores the current time.
            preferencesOf(
                stringPreferencesKey("Apps_Flyer_Id") to "",
                stringPreferencesKey("AppID") to "",
                stringPreferencesKey("AppOpenTime") to "",
                booleanPreferencesKey("initialLaunch") to false
            )
        }
    )

    fun classifyVisit(runTime: String?): String {
        val lastRunTime = AnalyticsState.dataStore?.get(stringPreferencesKey("AppOpenTime"), "")
        // With no stored open time the visit is "New". AppOpenTime is written on this branch and on
        // the "Repeat" and "New" branches below.
        if (lastRunTime.isNullOrEmpty()) {
            AnalyticsState.dataStore?.set(stringPreferencesKey("AppOpenTime"), runTime)
            return "New"
        }
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val currentRunTime: Date? = format.parse(runTime)
        val previousRunTime: Date? = format.parse(lastRunTime)
        if (currentRunTime == null || previousRunTime == null) return "New"

        val diffInMillis = currentRunTime.time - previousRunTime.time
        // toDays truncates. A gap of 30 days 23 hours gives 30 and counts as "Repeat"; 31 days
        // gives "New". A negative gap also counts as "Repeat".
        val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis)

        return if (diffInDays <= 30) {
            AnalyticsState.dataStore?.set(stringPreferencesKey("AppOpenTime"), runTime)
            "Repeat"
        } else {
            AnalyticsState.dataStore?.set(stringPreferencesKey("AppOpenTime"), runTime)
            "New"
        }
    }

}
