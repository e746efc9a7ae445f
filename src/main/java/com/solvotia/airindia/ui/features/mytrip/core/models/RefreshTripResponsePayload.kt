package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike the other models, data and dictionaries default to empty instances, not null.
 */
data class RefreshTripResponsePayload(
    @field:JsonName("data")
    var data: Data? = Data(),

    @field:JsonName("dictionaries")
    var dictionaries: Dictionaries? = Dictionaries()
)
