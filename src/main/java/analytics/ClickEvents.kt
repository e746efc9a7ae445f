package analytics

// The names under which the screens report a click; each is a link click of AnalyticsTracker.

fun trackLinkClick(pageName: String, buttonName: String, analyticsData: Map<String, Any>? = null, pageData: Map<String, Any>? = null) =
    AnalyticsTracker.trackLinkClick(pageName, buttonName, analyticsData, pageData)

fun trackEvent(pageName: String, buttonName: String, analyticsData: Map<String, Any>? = null, pageData: Map<String, Any>? = null) =
    AnalyticsTracker.trackLinkClick(pageName, buttonName, analyticsData, pageData)

fun logAnalyticsEvent(pageName: String, buttonName: String, analyticsData: Map<String, Any>? = null, pageData: Map<String, Any>? = null) =
    AnalyticsTracker.trackLinkClick(pageName, buttonName, analyticsData, pageData)

fun logEvent(pageName: String, buttonName: String, analyticsData: Map<String, Any>? = null, pageData: Map<String, Any>? = null) =
    AnalyticsTracker.trackLinkClick(pageName, buttonName, analyticsData, pageData)

fun logClickEvent(pageName: String, buttonName: String, analyticsData: Map<String, Any>? = null, pageData: Map<String, Any>? = null) =
    AnalyticsTracker.trackLinkClick(pageName, buttonName, analyticsData, pageData)

fun trackClickEvent(pageName: String, buttonName: String, analyticsData: Map<String, Any>? = null, pageData: Map<String, Any>? = null) =
    AnalyticsTracker.trackLinkClick(pageName, buttonName, analyticsData, pageData)

fun trackQuickLinks(pageName: String, buttonName: String, analyticsData: Map<String, Any>? = null, pageData: Map<String, Any>? = null) =
    AnalyticsTracker.trackLinkClick(pageName, buttonName, analyticsData, pageData)

/** A page view. */
fun trackScreenView(pageName: String) = AnalyticsTracker.trackPageView(pageName)
