package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models

import com.solvotia.airindia.ui.features.loyalty.core.models.Error
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable with a null default, so a reply missing any key still builds. hasError
 * is Boolean? and may be null rather than false, so callers must check it and the other fields.
 */
data class ClaimUkPointsResponse(
    @JsonName("code")
    val code: String? = null,
    @JsonName("status")
    val status: String? = null,
    @JsonName("message")
    val message: String? = null,
    @JsonName("hasError")
    val hasError: Boolean? = null,
    @JsonName("errors")
    val errors: List<Error>? = null,
    @JsonName("data")
    val data: Data? = null
) {
    data class Data(
        @JsonName("pnr")
        val pnr: String? = null,
        @JsonName("accrualFlights")
        val accrualFlights: List<AccrualFlight>? = null
    ) {
        /**
         * carrierCode here and inside Operating come from separate wire fields. Nothing ties them
         * together, so they can differ.
         */
        data class AccrualFlight(
            @JsonName("token")
            val token: String? = null,
            @JsonName("carrierCode")
            val carrierCode: String? = null,
            @JsonName("ticketNumber")
            val ticketNumber: String? = null,
            @JsonName("departureDate")
            val departureDate: String? = null,
            @JsonName("bookingClass")
            val bookingClass: String? = null,
            @JsonName("bookingStatus")
            val bookingStatus: String? = null,
            @JsonName("operating")
            val operating: Operating? = null,
            @JsonName("departure")
            val departure: Location? = null,
            @JsonName("arrival")
            val arrival: Location? = null
        ) {
            data class Operating(
                @JsonName("carrierCode")
                val carrierCode: String? = null,
                @JsonName("number")
                val number: String? = null
            )

            /**
             * Used for both departure and arrival. Only cityCode is mapped.
             */
            data class Location(
                @JsonName("cityCode")
                val cityCode: String? = null
            )
        }
    }
}
