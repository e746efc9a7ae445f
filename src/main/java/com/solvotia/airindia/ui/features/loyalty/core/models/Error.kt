package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * One entry of a loyalty API error list; the retro-claim flow reads its code.
 */
data class Error(
    @SerializedName("code")
    val code: String? = null,
)
