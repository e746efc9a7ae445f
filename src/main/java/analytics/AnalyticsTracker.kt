/*
 * Builds analytics event payloads for link clicks and page views and hands them to
 * AnalyticsPayloads.sendEvent, but only when the consentStatus preference in
 * AnalyticsState.dataStore is true. Each call reads consent synchronously, because the get
 * extension blocks on the DataStore. It then builds a nested map: a data-collection entry holding
 * page, site and optional user info from AnalyticsPayloads, a web section and an eventType. The
 * short trackLinkClick overload and trackPageView delegate to the full methods with fixed
 * defaults. AnalyticsState.dataStore must be assigned before any call, or consent reads as false
 * and nothing is sent.
 */
package analytics

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Tracker de analytics para eventos de página y clicks.
 * Proporciona métodos para trackear vistas de página y clicks de enlace, con payloads enriquecidos.
 */
object AnalyticsTracker {
    /**
     * Trackea un evento de click de enlace usando el XDM schema.
     */
    fun trackLinkClick(
        pageName: String,
        buttonName: String,
        origin: String = "",
        analyticsData: Map<String, Any>? = null,
        includeUserInfo: Boolean = false,
        pageData: Map<String, Any>? = null,
        clickData: Map<String, Any>? = null,
        xdmAdditionalData: Map<String, Any?>? = null,
        extraData: Map<String, Any>? = null,
        siteSection: String = "",
        siteSubSection: String = "",
        ) {
        // Only the eventType entry of xdmAdditionalData is used later. A map passed without that
        // key makes the eventType put below store null instead of the default link-click type.
        val xdmData = xdmAdditionalData ?: mapOf("eventType" to "web.webInteraction.linkClicks")

        val dataStore = AnalyticsState.dataStore
        // A null dataStore and a missing key both resolve to false, so the event is dropped
        // silently.
        val consentStatus = dataStore?.get(booleanPreferencesKey("consentStatus"), false) ?: false

        if (consentStatus) {
            val pageInfo = AnalyticsPayloads.buildPageInfo(pageName, siteSection, pageData, siteSubSection)
            val siteInfo = AnalyticsPayloads.buildSiteInfo()

            val clickInfo = ClickInfoMap().apply {
                put("clickName", buttonName)
                put("clickType", "OTHER")
                // clickData is applied after the defaults, so a clickData entry such as clickType
                // to LINK replaces OTHER.
                clickData?.forEach { (key, value) -> put(key, value) }
            }

            val datacollectionMap = HashMap<String, Any?>().apply {
                put("pageInfo", pageInfo)
                put("siteInfo", siteInfo)
                put("clickInfo", clickInfo)
                // Only the analyticsEvent entry of analyticsData is copied. Any other keys in that
                // map are ignored here.
                analyticsData?.get("analyticsEvent")?.let { put("analyticsEvent", it) }

                // Add extra data if provided
                extraData?.forEach { (key, value) ->
                    put(key, value)
                }

                // User info needs both the flag and a non-empty userId. It is put after extraData,
                // so it replaces any userInfo key that extraData supplied.
                if (includeUserInfo && !AnalyticsState.userId.isNullOrEmpty()) {
                    put("userInfo", AnalyticsPayloads.buildUserInfo())
                }
            }

            val xdmTypedData = HashMap<String, Any?>().apply {
                put("_airindia", datacollectionMap)
                put("web", WebMap().apply {
                    put("webInteraction", WebInteractionMap().apply {
                        put("name", buttonName)
                        put("type", "OTHER")
                        // Each click counts as one link click through the value of 1.
                        put("linkClicks", LinkValueMap().apply { put("value", 1) })
                    })
                })
                put("clickOrigin", origin)
                put("eventType", xdmData["eventType"])
            }
            val eventData = HashMap<String, Any?>()
            AnalyticsPayloads.sendEvent(xdmTypedData)
        }
    }

    /** A link click with optional analytics and page data, as most screens report it. */
    fun trackLinkClick(
        pageName: String,
        buttonName: String,
        analyticsData: Map<String, Any>?,
        pageData: Map<String, Any>?,
    ) = trackLinkClick(pageName, buttonName, "", analyticsData, false, pageData)

    /**
     * Trackea una vista de página con datos personalizados y de usuario.
     */
    fun trackPageEvent(
        pageName: String,
        analyticsData: Map<String, Any>?,
        siteSection: String?,
        siteSubSection: String?,
        pageData: Map<String, Any>?,
        extraData: Map<String, Any>?,
        eventType: String?
    ) {
        val dataStore = AnalyticsState.dataStore
        val consentStatus = dataStore?.get(booleanPreferencesKey("consentStatus"), false) ?: false
        // Page events are skipped entirely without consent, just as link clicks are.
        if (!consentStatus) return
        val pageInfo = AnalyticsPayloads.buildPageInfo(pageName, siteSection, pageData, siteSubSection)
        val siteInfo = AnalyticsPayloads.buildSiteInfo()

        val datacollectionMap = HashMap<String, Any?>().apply {
            put("pageInfo", pageInfo)
            put("siteInfo", siteInfo)

            // Unlike link clicks, user info is attached whenever a userId exists, with no opt-in
            // flag.
            if (!AnalyticsState.userId.isNullOrEmpty()) {
                put("userInfo", AnalyticsPayloads.buildUserInfo())
            }

        }


        val xdmTypedData = HashMap<String, Any?>().apply {
            put("_airindia", datacollectionMap)
            put("web", HashMap<String, Any?>().apply {
                put("webPageDetails", HashMap<String, Any?>().apply {
                    put("name", pageName)
                    put("pageViews", HashMap<String, Any?>().apply {
                        put("value", 1)
                    })
                })
            })
            put("eventType", eventType)
            // Put extraData, allowing it to overwrite earlier entries
            extraData?.forEach { (key, value) ->
                    put(key, value)
            }

            // The marketing entry is put after extraData, so it overrides a marketing key that
            // came from extraData.
            analyticsData?.takeIf { it.containsKey("trackingCode") }?.let { code ->
                put("marketing", HashMap<String, Any?>().apply {
                    put("trackingCode", code["trackingCode"] as Any)
                })
            }
        }
        AnalyticsPayloads.sendEvent(xdmTypedData)
    }
    /**
     * Records a plain page view with the fixed pageViews eventType.
     */
    fun trackPageView(
        pageName: String,
        analyticsData: Map<String, Any>? = null,
        pageData: Map<String, Any>? = null,
    ) {
        // Empty strings are passed for section and subsection, and no extraData is sent.
        trackPageEvent(pageName, analyticsData, "", "", pageData, null, "web.webPageDetails.pageViews")

    }
}
