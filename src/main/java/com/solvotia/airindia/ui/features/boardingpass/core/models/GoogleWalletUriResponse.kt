package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper that nests the returned URL under a "data" key.
 */
data class GoogleWalletUriResponse(
    @field:SerializedName("data") val data: GooglePayDataItem?,
)
