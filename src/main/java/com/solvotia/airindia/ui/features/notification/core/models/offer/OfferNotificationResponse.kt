/*
 * Gson reply envelope for offer notifications; every field is nullable, so a JSON key that is
 * absent leaves its property null.
 */
package com.solvotia.airindia.ui.features.notification.core.models.offer

import com.google.gson.annotations.SerializedName

data class OfferNotificationResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val offerNotificationData: OfferNotificationData?,
    @SerializedName("hasError") val hasError: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
)
