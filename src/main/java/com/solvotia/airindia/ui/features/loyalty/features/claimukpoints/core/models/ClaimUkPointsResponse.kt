/*
 * Models the JSON reply to a points claim, parsed by Gson through the @SerializedName keys:
 * top-level status fields, an optional error list and a data block holding a PNR with its accrual
 * flights. Every property is nullable, so callers must null-check each level before reading nested
 * values.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models

import com.solvotia.airindia.ui.features.loyalty.core.models.Error
import com.google.gson.annotations.SerializedName

/**
 * Both hasError and errors are nullable, so callers cannot assume a missing flag means success.
 */
data class ClaimUkPointsResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("hasError")
    val hasError: Boolean? = null,
    @SerializedName("errors")
    val errors: List<Error>? = null,
    @SerializedName("data")
    val data: Data? = null
) {
    /**
     * The accrualFlights list may be null, so callers must tell that apart from an empty list.
     */
    data class Data(
        @SerializedName("pnr")
        val pnr: String? = null,
        @SerializedName("accrualFlights")
        val accrualFlights: List<AccrualFlight>? = null
    ) {
        /**
         * Departure and arrival reuse one Location type, which carries only a city code.
         */
        data class AccrualFlight(
            @SerializedName("token")
            val token: String? = null,
            @SerializedName("carrierCode")
            val carrierCode: String? = null,
            @SerializedName("ticketNumber")
            val ticketNumber: String? = null,
            @SerializedName("departureDate")
            val departureDate: String? = null,
            @SerializedName("bookingClass")
            val bookingClass: String? = null,
            @SerializedName("bookingStatus")
            val bookingStatus: String? = null,
            @SerializedName("operating")
            val operating: Operating? = null,
            @SerializedName("departure")
            val departure: Location? = null,
            @SerializedName("arrival")
            val arrival: Location? = null
        ) {
            /**
             * Operating carrier and number arrive as strings, separate from the flight's own
             * carrierCode.
             */
            data class Operating(
                @SerializedName("carrierCode")
                val carrierCode: String? = null,
                @SerializedName("number")
                val number: String? = null
            )

            /**
             * A missing cityCode key leaves the field null.
             */
            data class Location(
                @SerializedName("cityCode")
                val cityCode: String? = null
            )
        }
    }
}
