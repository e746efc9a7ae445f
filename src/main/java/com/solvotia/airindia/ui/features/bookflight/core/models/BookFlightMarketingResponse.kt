/*
 * Gson model for one JSON response: an envelope with code, status, message and error flag,
 * wrapping a payload that holds a url and a params object. The nested classes mirror the JSON
 * nesting level by level, and each @SerializedName ties a Kotlin property to its exact JSON key.
 * Every property is nullable and defaults to null, so callers must null-check at each level before
 * reading deeper.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName

/**
 * hasError is a nullable Boolean, so a missing flag reads as null rather than false.
 * extendedMessage is typed Any?, so Gson fills it with whatever JSON shape arrives: a map, list,
 * string, number or boolean.
 */
data class BookFlightMarketingResponse(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("extendedMessage")
    var extendedMessage: Any? = null,
    @SerializedName("hasError")
    var hasError: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("responsePayload")
    var responsePayload: ResponsePayload? = null,
    @SerializedName("status")
    var status: String? = null
) {
    /**
     * Keeps the url and its params side by side, exactly as they sit in the JSON.
     */
    data class ResponsePayload(
        @SerializedName("params")
        var params: Params? = null,
        @SerializedName("url")
        var url: String? = null
    ) {
        /**
         * Mixes nested objects with flat string entries. The upper-case JSON keys, such as
         * COUNTRY_SITE, map to the oddly cased properties beside them, so renaming a property
         * leaves the mapping intact.
         */
        data class Params(
            @SerializedName("portalFacts")
            var portalFacts: List<PortalFact?>? = null,
            @SerializedName("search")
            var search: Search? = null,
            @SerializedName("COUNTRY_SITE")
            var cOUNTRYSITE: String? = null,
            @SerializedName("EMBEDDED_TRANSACTION")
            var eMBEDDEDTRANSACTION: String? = null,
            @SerializedName("ENC")
            var eNC: String? = null,
            @SerializedName("ENCT")
            var eNCT: String? = null,
            @SerializedName("LANGUAGE")
            var lANGUAGE: String? = null,
            @SerializedName("SITE")
            var sITE: String? = null,
            @SerializedName("privateFacts")
            var privateFacts: String? = null
        ) {
            /**
             * One key/value string pair from the portalFacts list.
             */
            data class PortalFact(
                @SerializedName("key")
                var key: String? = null,
                @SerializedName("value")
                var value: String? = null
            )

            /**
             * The lists and their elements are both nullable, so a JSON null inside an array stays
             * null.
             */
            data class Search(
                @SerializedName("commercialFareFamilies")
                var commercialFareFamilies: List<String?>? = null,
                @SerializedName("itineraries")
                var itineraries: List<Itinerary?>? = null,
                @SerializedName("promotion")
                var promotion: Promotion? = null,
                @SerializedName("travelers")
                var travelers: List<Traveler?>? = null
            ) {
                /**
                 * Uses the JSON field names as they stand. The departure date-time stays a raw
                 * string and is not parsed here.
                 */
                data class Itinerary(
                    @SerializedName("departureDateTime")
                    var departureDateTime: String? = null,
                    @SerializedName("destinationLocationCode")
                    var destinationLocationCode: String? = null,
                    @SerializedName("isRequestedBound")
                    var isRequestedBound: Boolean? = null,
                    @SerializedName("originLocationCode")
                    var originLocationCode: String? = null
                )

                /**
                 * Holds just one promotion code string.
                 */
                data class Promotion(
                    @SerializedName("code")
                    var code: String? = null
                )

                /**
                 * discounts is a List<Any?>, so Gson builds each entry from its JSON shape and no
                 * typed model applies.
                 */
                data class Traveler(
                    @SerializedName("discounts")
                    var discounts: List<Any?>? = null,
                    @SerializedName("passengerTypeCode")
                    var passengerTypeCode: String? = null
                )
            }
        }
    }
}
