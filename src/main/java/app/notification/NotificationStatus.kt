package app.notification

/** How an offer shows in the inbox: unread and recent, unread and older, read, and the states the offer card draws. */
enum class NotificationStatus {
    NEW,
    OLD,
    VIEWED,
    Expired,
    Changed,
}
