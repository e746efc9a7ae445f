package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each b_2 key matches its field name. Orders may itself hold null entries.
 */
data class SauaBookingRequestData(
    @b_2("type")
    var type: String? = null,
    @b_2("id")
    var id: String? = null,
    @b_2("operatingCarrier")
    var operatingCarrier: String? = null,
    @b_2("orders")
    var orders: List<Orders?>? = null
)
