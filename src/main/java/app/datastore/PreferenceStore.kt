package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

private val Context.aiPreferences: DataStore<Preferences> by preferencesDataStore(name = "ai_preferences")

/**
 * The app's settings and sync stamps, kept in one preferences DataStore. Each property reads and
 * writes its key through [PreferenceDelegate]; an absent key reads as the default shown.
 */
@Singleton
class PreferenceStore(private val dataStore: DataStore<Preferences>) {

    @Inject
    constructor(@ApplicationContext context: Context) : this(context.applicationContext.aiPreferences)

    private fun string(name: String, default: String = "") = PreferenceDelegate(dataStore, stringPreferencesKey(name), default)
    private fun long(name: String, default: Long = 0L) = PreferenceDelegate(dataStore, longPreferencesKey(name), default)
    private fun int(name: String, default: Int = 0) = PreferenceDelegate(dataStore, intPreferencesKey(name), default)
    @Suppress("UNCHECKED_CAST")
    private fun nullableString(name: String) =
        PreferenceDelegate(dataStore, stringPreferencesKey(name) as Preferences.Key<String?>, null)
    private fun boolean(name: String, default: Boolean = false) = PreferenceDelegate(dataStore, booleanPreferencesKey(name), default)

    // keys and tokens
    var adobeEcId: String by string("adobe_ec_id")
    var apiKey: String by string("api_key")
    var ocpKey: String by string("ocp_key")
    var loyaltyOcpKey: String by string("loyalty_ocp_key")
    var fcmToken: String by string("fcm_token")
    var fcmToken2: String
        get() = fcmToken
        set(value) { fcmToken = value }
    var sslPinningEnabled: Boolean by boolean("ssl_pinning_enabled", true)

    // signed-in member
    var emailId2: String by string("email_id")
    var membershipId2: String? by nullableString("membership_id")
    var loyaltyUserFirstName: String? by nullableString("loyalty_user_first_name")
    var defaultCountryCode: String by string("default_country_code")
    var updateMarketingPromotionsPreference: String by string("marketing_promotions_preference")
    var tripNotificationUserPreference: Boolean by boolean("trip_notification_user_preference", true)
    var registerDeviceApiCallRequired: Boolean by boolean("register_device_api_call_required", true)

    // first-run and one-off flags
    var isInitialScannerIntroShown: Boolean by boolean("initial_scanner_intro_shown")
    var isInitialAEyeScannerIntroShown: Boolean by boolean("initial_aeye_scanner_intro_shown")
    var isInstallAnalyticsSent: Boolean by boolean("install_analytics_sent")
    var permissionStatusUpdated: Boolean by boolean("permission_status_updated")
    var orderConfirmed: Boolean by boolean("order_confirmed")
    var walkthroughSeen: Boolean by boolean("walkthrough_seen")
    var locationDeniedCount2: Int by int("location_denied_count")
    var notificationCount: Int by int("notification_count")
    /** [notificationCount] as it changes. */
    val notificationCountFlow: kotlinx.coroutines.flow.Flow<Int>
        get() = dataStore.data.map { it[intPreferencesKey("notification_count")] ?: 0 }

    // app versions
    var lastMigratedVersionCode: Int by int("last_migrated_version_code")
    var skippedAppVersionCode: Int by int("skipped_app_version_code")
    var lastAppUpdateVersionCode: Int
        get() = skippedAppVersionCode
        set(value) { skippedAppVersionCode = value }
    var whatsNewShowedAppVersion: Int by int("whats_new_showed_app_version")
    var updateSkippedTime: Long by long("update_skipped_time")
    var lastAppUpdateSkippedTime: Long
        get() = updateSkippedTime
        set(value) { updateSkippedTime = value }

    // vouchers
    var cabinUpgradeVouchersEnabled: Boolean by boolean("cabin_upgrade_vouchers_enabled")
    var loyaltyVouchersEnabled: Boolean by boolean("loyalty_vouchers_enabled")
    var travelVouchersEnabled: Boolean by boolean("travel_vouchers_enabled")
    var voucherDowntimeText: String by string("voucher_downtime_text")
    var voucherServiceInfo: String by string("voucher_service_info")

    // trip screens
    var boardingPassJourneyElementIds: String by string("boarding_pass_journey_element_ids")
    var boardingPassShowedTime: String by string("boarding_pass_showed_time")
    var lastShownMenuJourneyId: String by string("last_shown_menu_journey_id")
    var splashItemId: String by string("splash_item_id")
    var homeDataLastModifiedTime: String? by nullableString("home_data_last_modified_time")
    var discoverDestinationLastModifiedTime: String? by nullableString("discover_destination_last_modified_time")
    var retrieveApiTimestamp: String by string("retrieve_api_timestamp")

    // last sync times, epoch millis (0: never)
    var lastSyncUpdateTime: Long by long("last_sync_update_time")
    var lastNotificationUpdate: Long by long("last_notification_update")
    var lastCcpaSentTimeStamp: Long by long("last_ccpa_sent_time_stamp")
    var lastLoyaltyUserPreferenceApiCalledTime: Long by long("last_loyalty_user_preference_api_called_time")
    var lastUpdatedTimeForTripPersonalisation: Long by long("last_updated_time_for_trip_personalisation")
    var claimPointLastUpdatedTime: Long by long("claim_point_last_updated_time")
    var concessionApiLastUpdatedTime: Long by long("concession_api_last_updated_time")
    var cabinClassLastUpdatedTime: Long by long("cabin_class_last_updated_time")
    var obreLiaLastUpdatedTime: Long by long("obrelia_last_updated_time")
    var starAllianceAirportsLastUpdatedTime: Long by long("star_alliance_airports_last_updated_time")
    var wifiEnabledAirportsLastUpdatedTime: Long by long("wifi_enabled_airports_last_updated_time", -1L)

    /** The stored value of a string key, null when absent. */
    fun get(key: String): String? = runBlocking { dataStore.data.first()[stringPreferencesKey(key)] }

    fun getToken(): String = fcmToken
    @JvmName("getFcmToken2Fn")
    fun getFcmToken2(): String = fcmToken
    fun getPushToken(): String = fcmToken
    fun getAccessToken(): String = emailId2
    fun getUserKey(): String = emailId2
    fun getEmailId(): String = emailId2
    @JvmName("getEmailId2Fn")
    fun getEmailId2(): String = emailId2
    @JvmName("readFcmToken")
    fun getFcmToken(): String = fcmToken
    fun setEmailId(emailId: String?) { emailId2 = emailId.orEmpty() }
    @JvmName("getMembershipId2Fn")
    fun getMembershipId2(): String? = membershipId2
    fun getMembershipDetails(): String? = membershipId2
    fun setMembershipId(membershipId: String?) { membershipId2 = membershipId }
    @JvmName("setLoyaltyUserFirstNameFn")
    fun setLoyaltyUserFirstName(firstName: String?) { loyaltyUserFirstName = firstName }
    fun isWalkthroughSeen(): Boolean = walkthroughSeen
    @JvmName("setWalkthroughSeenFn")
    fun setWalkthroughSeen(seen: Boolean) { walkthroughSeen = seen }
    @JvmName("isInitialAEyeScannerIntroShownFn")
    fun isInitialAEyeScannerIntroShown(): Boolean = isInitialAEyeScannerIntroShown
    @JvmName("setInitialAEyeScannerIntroShownFn")
    fun setInitialAEyeScannerIntroShown(shown: Boolean) { isInitialAEyeScannerIntroShown = shown }
    @JvmName("getLocationDeniedCount2Fn")
    fun getLocationDeniedCount2(): Int = locationDeniedCount2
    fun setLocationDeniedCount(count: Int) { locationDeniedCount2 = count }
    @JvmName("setRegisterDeviceApiCallRequiredFn")
    fun setRegisterDeviceApiCallRequired(required: Boolean) { registerDeviceApiCallRequired = required }

    /** A new push token; the device must be registered again with it. */
    suspend fun updateFcmToken(token: String) {
        dataStore.edit { it[stringPreferencesKey("fcm_token")] = token }
        registerDeviceApiCallRequired = true
    }

    /** Adds one to the count of unread notifications. */
    suspend fun syncNotificationCount() {
        dataStore.edit { it[intPreferencesKey("notification_count")] = (it[intPreferencesKey("notification_count")] ?: 0) + 1 }
    }

    /** Stores [value] as the notification setting of the trip [pnr] (a null pnr has its own key). */
    suspend fun updateNotificationSetting(pnr: String?, value: String) {
        dataStore.edit { it[stringPreferencesKey("notification_setting_" + pnr.orEmpty())] = value }
    }
}
