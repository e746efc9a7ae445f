/*
 * Groups a refreshed trip's data with its dictionaries.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * The constructor defaults give empty objects, not null.
 */
data class RefreshTripResponsePayload(
    @field:SerializedName("data")
    var data: Data? = Data(),

    @field:SerializedName("dictionaries")
    var dictionaries: Dictionaries? = Dictionaries()
)
