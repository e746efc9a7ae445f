/*
 * Top-level reply parsed by Gson: the data list holds one Data entry per fare, next to the status
 * fields code, hasError, message and status, all nullable.
 */
package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import com.google.gson.annotations.SerializedName

data class PopularDestinationFareResponse(
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("data")
    val `data`: List<Data>?,
    @field:SerializedName("hasError")
    val hasError: Boolean?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("status")
    val status: String?
)
