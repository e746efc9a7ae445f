package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One entry of a loyalty API error list; the retro-claim flow reads its code, failed points
 * requests its message.
 */
@Serializable
data class Error(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
