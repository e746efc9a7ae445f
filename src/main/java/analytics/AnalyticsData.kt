package analytics

/** What the analytics payloads tell about the current user; set at sign-in and cleared at sign-out. */
object AnalyticsData {
    var userId: String? = null
    var membershipTier: String? = null
    var advertisingId: String? = null
    /** "New" until the app has been opened before, then "Repeat". */
    var visitorType: String = "New"
}
