package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields are nullable but have no defaults, so every caller must pass each one, even as null.
 */
data class GoogleWalletUriRequest(
    @field:JsonName("id") val id: String?,
    @field:JsonName("departure") val departure: DepartureData?,
    @field:JsonName("arrival") val arrival: ArrivalData?,
    @field:JsonName("meta") val meta: Meta?,
    @field:JsonName("qrData") val qrData: String?
)
