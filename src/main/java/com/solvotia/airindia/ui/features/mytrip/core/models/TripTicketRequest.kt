package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are var, so the request can be filled after construction.
 */
data class TripTicketRequest(
    @b_2("travelDocumentId")
    var travelDocumentId: String? = null,

    @b_2("lastName")
    var lastName: String? = null
)
