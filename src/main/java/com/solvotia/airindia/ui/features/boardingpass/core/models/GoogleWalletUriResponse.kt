package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Reaching the url takes two null checks, since data may also be null.
 */
data class GoogleWalletUriResponse(
    @field:JsonName("data") val data: GooglePayDataItem?,
)
