/*
 * Gson model of a Google Wallet reply whose optional data block carries an id, timestamp and url.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class LoyaltyGoogleWalletApiResponse(
    @SerializedName("data") val data: GoogleWalletData?
) {
    data class GoogleWalletData(
        @SerializedName("id") val id: String?,
        @SerializedName("timestamp") val timestamp: String?,
        @SerializedName("url") val url: String?
    )
}
