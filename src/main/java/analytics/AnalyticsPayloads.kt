package analytics

import androidx.datastore.preferences.core.edit
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore

// The nested maps of an XDM payload.
typealias ClickInfoMap = HashMap<String, Any?>
typealias WebMap = HashMap<String, Any?>
typealias WebInteractionMap = HashMap<String, Any?>
typealias LinkValueMap = HashMap<String, Any?>

/** Builds the parts of the XDM payloads that [AnalyticsTracker] sends, and sends them to the Edge network. */
object AnalyticsPayloads {

    /** Stores the user's analytics consent, which [AnalyticsTracker] reads before it tracks anything. */
    fun setConsent(granted: Boolean) {
        val dataStore = AnalyticsState.dataStore ?: return
        kotlinx.coroutines.runBlocking {
            dataStore.edit { it[androidx.datastore.preferences.core.booleanPreferencesKey("consentStatus")] = granted }
        }
    }

    /** Page name and site sections; an empty section falls back to the defaults in [AnalyticsState]; [pageData] is added last. */
    fun buildPageInfo(pageName: String, siteSection: String?, pageData: Map<String, Any>?, siteSubSection: String?): HashMap<String, Any?> =
        HashMap<String, Any?>().apply {
            put("pageName", pageName.ifEmpty { AnalyticsState.defaultPageName })
            put("siteSection", siteSection.orEmpty().ifEmpty { AnalyticsState.defaultSiteSection })
            put("siteSubSection", siteSubSection.orEmpty().ifEmpty { AnalyticsState.defaultSubSection.orEmpty() })
            pageData?.forEach { (key, value) -> put(key, value) }
        }

    fun buildSiteInfo(): HashMap<String, Any?> = HashMap<String, Any?>().apply {
        put("platform", "android")
        put("visitorType", AnalyticsState.visitorType)
    }

    fun buildUserInfo(): HashMap<String, Any?> = HashMap<String, Any?>().apply {
        put("userId", AnalyticsState.userId)
        put("loginStatus", if (AnalyticsState.userId.isNullOrEmpty()) "logged out" else "logged in")
        AnalyticsData.membershipTier?.let { put("membershipTier", it) }
    }

    /** Dispatches [xdm] as an Edge request event. */
    fun sendEvent(xdm: Map<String, Any?>) {
        MobileCore.dispatchEvent(
            Event.Builder("AEP Request Event", "com.adobe.eventType.edge", "com.adobe.eventSource.requestContent")
                .setEventData(mapOf("xdm" to xdm))
                .build()
        )
    }
}
