/*
 * Gson fills concessionData from the JSON key data, and it stays null when that key is absent.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName

data class ResponsePayload(
    @SerializedName("data")
    val concessionData: List<ConcessionData>? = null
)
