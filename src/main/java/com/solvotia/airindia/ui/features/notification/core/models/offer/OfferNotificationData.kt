/*
 * Holds one Gson-mapped page of offer notifications and its pagination; each field is null when
 * its key is missing.
 */
package com.solvotia.airindia.ui.features.notification.core.models.offer

import com.google.gson.annotations.SerializedName

data class OfferNotificationData(
    @field:SerializedName("notifications") val notifications: List<OfferNotificationItem>?,
    @field:SerializedName("pagination") val pagination: OfferPagination?
)
