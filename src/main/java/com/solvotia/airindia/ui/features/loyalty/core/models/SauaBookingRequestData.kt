package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its field name. Orders may itself hold null entries.
 */
data class SauaBookingRequestData(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("operatingCarrier")
    var operatingCarrier: String? = null,
    @SerializedName("orders")
    var orders: List<Orders?>? = null
)
