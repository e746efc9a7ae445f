/*
 * Device-token request body; default Gson leaves messageTime out of the JSON while it stays null.
 */
package com.solvotia.airindia.ui.features.notification.core.models.offer.request

import com.google.gson.annotations.SerializedName

data class OfferNotificationRequest(
    @SerializedName("deviceToken") val deviceToken: String,
    @SerializedName("messageTime") val messageTime: String? = null,
)
