package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/** An OTP request body: the AES-GCM encrypted payload, its AES key wrapped with RSA, and the IV, all Base64. */
data class EncryptedPayload(
    @SerializedName("payload") val payload: String,
    @SerializedName("key") val key: String,
    @SerializedName("iv") val iv: String,
)
