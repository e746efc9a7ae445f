package app.notification

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem

private const val PRIMARY_FORMAT = "yyyy-MM-dd HH:mm:ss"

/**
 * Returns [src] unless it is null or, converted with [PRIMARY_FORMAT], earlier than
 * `DateUtils.getCurrentDateTime(PRIMARY_FORMAT, true)`.
 * In those cases returns `DateUtils.getCurrentDateTime(PRIMARY_FORMAT, false)` (the fallback).
 * A non-null [src] that cannot be converted is returned as it is.
 */
fun formatTimestampOrNow(src: String?): String {
    val now = DateUtils.getCurrentDateTime(PRIMARY_FORMAT, true)
    val fallback = DateUtils.getCurrentDateTime(PRIMARY_FORMAT, false)
    val converted = DateUtils.convertTimestampToString(src, PRIMARY_FORMAT, PRIMARY_FORMAT)
    // Plain string comparison works because this pattern's zero-padded fields, ordered from year
    // to second, sort lexically in time order.
    return if ((converted != null && converted < now) || src == null) {
        fallback
    } else {
        src
    }
}

/**
 * Maps OfferNotificationItem -> NotificationStatus.
 * Rules:
 *  - If read == true => VIEWED
 *  - Else if createdAt is set and within last 48h (using DateUtils.isWithin48Hours) => NEW
 *  - Else => OLD
 */
fun OfferNotificationItem.offerStatusOf(): NotificationStatus {
    // A true read flag wins over recency, and a null read counts as unread.
    if (read == true) return NotificationStatus.VIEWED
    val createdAt = createdAt
    // createdAt must match the pattern with milliseconds and a literal Z, and a null createdAt
    // yields OLD.
    val isNew = createdAt != null && DateUtils.isWithin48Hours(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    return if (isNew) NotificationStatus.NEW else NotificationStatus.OLD
}
