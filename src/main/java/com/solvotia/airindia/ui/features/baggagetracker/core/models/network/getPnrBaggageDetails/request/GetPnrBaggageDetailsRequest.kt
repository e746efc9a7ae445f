/*
 * Request body for fetching baggage by PNR and last name; only those two reach the JSON, since
 * Gson skips transient fields by default and the three flags stay in memory.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request

import com.google.gson.annotations.SerializedName

data class GetPnrBaggageDetailsRequest(
    @SerializedName("pnr")
    var pnr: String,

    @SerializedName("lastName")
    var lastName: String,

    @Transient
    var forceUpdate: Boolean = true,

    @Transient
    val isFromMyTrips: Boolean = false,

    @Transient
    val alsoCacheTags: Boolean = false
) {}
