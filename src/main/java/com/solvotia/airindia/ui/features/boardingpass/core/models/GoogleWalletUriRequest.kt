package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Request body pairing a boarding pass's departure, arrival and meta objects with its id and QR
 * payload; each field is nullable.
 */
data class GoogleWalletUriRequest(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("departure") val departure: DepartureData?,
    @field:SerializedName("arrival") val arrival: ArrivalData?,
    @field:SerializedName("meta") val meta: Meta?,
    @field:SerializedName("qrData") val qrData: String?
)
