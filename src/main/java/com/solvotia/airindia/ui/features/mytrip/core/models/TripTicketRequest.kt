/*
 * Gson-serialized request body that pairs a travel document id with a last name.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class TripTicketRequest(
    @SerializedName("travelDocumentId")
    var travelDocumentId: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null
)
