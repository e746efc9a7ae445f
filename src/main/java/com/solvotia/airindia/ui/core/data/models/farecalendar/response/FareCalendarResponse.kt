package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName as b_2

data class FareCalendarResponse(
    @b_2("code")
    val code: String?,
    @b_2("data")
    val data: Data?,
    @b_2("hasError")
    val hasError: Boolean?,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: String?
) {

    /**
     * Each field keeps this value and falls back to other only when null. For example, code A
     * merged with code B gives A.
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
