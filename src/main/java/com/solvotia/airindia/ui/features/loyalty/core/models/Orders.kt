/*
 * Holds an order's passenger, pnr, ticket and segments as mutable, nullable fields.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Orders(
    @SerializedName("passenger")
    var passenger: Passenger? = null,
    @SerializedName("pnr")
    var pnr: Pnr? = null,
    @SerializedName("ticket")
    var ticket: TicketSauaConfirm? = null,
    @SerializedName("segments")
    var segments: List<Segments>? = null,
)
