package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request

import com.google.gson.annotations.SerializedName as JsonName

data class GetPnrBaggageDetailsRequest(
    @JsonName("pnr")
    var pnr: String,

    @JsonName("lastName")
    var lastName: String,

    @Transient
    var forceUpdate: Boolean = true,

    @Transient
    val isFromMyTrips: Boolean = false,

    @Transient
    val alsoCacheTags: Boolean = false
) {}
