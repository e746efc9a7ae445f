package analytics

/**
 * What the analytics payloads tell about the current user. The user id and visitor type are the
 * ones kept in [AnalyticsState]; the tier is set at sign-in and cleared at sign-out.
 */
object AnalyticsData {
    var userId: String?
        get() = AnalyticsState.userId
        set(value) { AnalyticsState.userId = value }
    val visitorType: String get() = AnalyticsState.visitorType
    var membershipTier: String? = null
    var advertisingId: String? = null
}
