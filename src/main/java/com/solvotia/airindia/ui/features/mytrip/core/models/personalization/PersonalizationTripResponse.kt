/*
 * Gson-mapped top-level wrapper whose single field holds the JSON "data" object, null when
 * missing.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class PersonalizationTripResponse(
    @SerializedName("data")
    val data: Data? = null
)
