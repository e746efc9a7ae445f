package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every level is nullable, so check data and url before opening a wallet link.
 */
data class LoyaltyGoogleWalletApiResponse(
    @JsonName("data") val data: GoogleWalletData?
) {
    data class GoogleWalletData(
        @JsonName("id") val id: String?,
        @JsonName("timestamp") val timestamp: String?,
        @JsonName("url") val url: String?
    )
}
