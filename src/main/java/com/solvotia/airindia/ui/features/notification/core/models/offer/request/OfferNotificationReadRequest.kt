/*
 * Body for marking offer notifications read per device token; the Set keeps ids unique.
 */
package com.solvotia.airindia.ui.features.notification.core.models.offer.request

import com.google.gson.annotations.SerializedName

data class OfferNotificationReadRequest(
    @SerializedName("deviceToken") val deviceToken: String,
    @SerializedName("notificationIds") val notificationIds: Set<Int>,
)
