/*
 * Wraps the tier payload read from the JSON key "responsePayload".
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class TierLevels(
    @SerializedName("responsePayload")
    val responsePayload: TiersResponsePayload
)
