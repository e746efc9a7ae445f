package analytics

/** The category an analytics event is filed under. */
enum class AnalyticsCategory {
    OTHER,
}
