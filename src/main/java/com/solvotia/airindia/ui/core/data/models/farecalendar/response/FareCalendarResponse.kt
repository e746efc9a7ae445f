/*
 * Gson-mapped response envelope around a Data payload; merge folds a second response into a new
 * one.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName

data class FareCalendarResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("hasError")
    val hasError: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {

    /**
     * Each field keeps this response's value unless it is null, so a false hasError here wins over
     * a true one in other. When both have data, fares are joined, so [a] and [b] give [a, b].
     */
    fun merge(other: FareCalendarResponse): FareCalendarResponse {
        return FareCalendarResponse(

            code = code ?: other.code,

            data = data?.merge(other.data) ?: other.data,

            hasError = hasError ?: other.hasError,

            message = message ?: other.message,

            status = status ?: other.status
        )
    }
}
