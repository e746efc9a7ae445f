package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/** The booking that a PNR look-up returns for an upgrade voucher: its flight and its passengers. */
data class FlightData(
    @SerializedName("flight") val flight: FlightDetail? = null,
    @SerializedName("passengers") val passengers: List<PassengerDetail>? = null,
    @SerializedName("token") val token: String? = null,
)

/** The flight of the booking, segment by segment. */
data class FlightDetail(
    @SerializedName("segments") val segments: List<Segment?>? = null,
)
