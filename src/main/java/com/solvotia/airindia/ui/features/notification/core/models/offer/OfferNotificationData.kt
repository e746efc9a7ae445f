package com.solvotia.airindia.ui.features.notification.core.models.offer

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are nullable, so callers must handle an absent list or pagination.
 */
data class OfferNotificationData(
    @field:JsonName("notifications") val notifications: List<OfferNotificationItem>?,
    @field:JsonName("pagination") val pagination: OfferPagination?
)
