/*
 * Gson model holding only an estimated time, null when the JSON omits it.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class Time(
    @SerializedName("estimated")
    var estimated: Estimated? = null
)
