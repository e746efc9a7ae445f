package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments and
 * any key absent from the JSON stays null. Callers must null-check each level before use.
 */
data class BookFlightMarketingResponse(
    @JsonName("code")
    var code: String? = null,
    @JsonName("extendedMessage")
    var extendedMessage: Any? = null,
    @JsonName("hasError")
    var hasError: Boolean? = null,
    @JsonName("message")
    var message: String? = null,
    @JsonName("responsePayload")
    var responsePayload: ResponsePayload? = null,
    @JsonName("status")
    var status: String? = null
) {
    data class ResponsePayload(
        @JsonName("params")
        var params: Params? = null,
        @JsonName("url")
        var url: String? = null
    ) {
        data class Params(
            @JsonName("portalFacts")
            var portalFacts: List<PortalFact?>? = null,
            @JsonName("search")
            var search: Search? = null,
            @JsonName("COUNTRY_SITE")
            var cOUNTRYSITE: String? = null,
            @JsonName("EMBEDDED_TRANSACTION")
            var eMBEDDEDTRANSACTION: String? = null,
            @JsonName("ENC")
            var eNC: String? = null,
            @JsonName("ENCT")
            var eNCT: String? = null,
            @JsonName("LANGUAGE")
            var lANGUAGE: String? = null,
            @JsonName("SITE")
            var sITE: String? = null,
            @JsonName("privateFacts")
            var privateFacts: String? = null
        ) {
            data class PortalFact(
                @JsonName("key")
                var key: String? = null,
                @JsonName("value")
                var value: String? = null
            )

            /**
             * Both the lists and their elements may be null, so an empty list, a null list and a
             * null entry all need handling.
             */
            data class Search(
                @JsonName("commercialFareFamilies")
                var commercialFareFamilies: List<String?>? = null,
                @JsonName("itineraries")
                var itineraries: List<Itinerary?>? = null,
                @JsonName("promotion")
                var promotion: Promotion? = null,
                @JsonName("travelers")
                var travelers: List<Traveler?>? = null
            ) {
                data class Itinerary(
                    @JsonName("departureDateTime")
                    var departureDateTime: String? = null,
                    @JsonName("destinationLocationCode")
                    var destinationLocationCode: String? = null,
                    @JsonName("isRequestedBound")
                    var isRequestedBound: Boolean? = null,
                    @JsonName("originLocationCode")
                    var originLocationCode: String? = null
                )

                data class Promotion(
                    @JsonName("code")
                    var code: String? = null
                )

                /**
                 * Discount entries are typed Any?, so callers must check their type at runtime.
                 */
                data class Traveler(
                    @JsonName("discounts")
                    var discounts: List<Any?>? = null,
                    @JsonName("passengerTypeCode")
                    var passengerTypeCode: String? = null
                )
            }
        }
    }
}
