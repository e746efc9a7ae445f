/*
 * Gson model of a response envelope whose status fields wrap a payload of domain values, each an
 * id plus attributes. Every field defaults to null, so missing JSON keys yield nulls at each
 * level.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName

/**
 * extendedMessage is typed Any?, so Gson fills it with whatever JSON shape arrives.
 */
data class ConcessionResponse(
    @field:SerializedName("code")
    var code: String? = null,
    @field:SerializedName("extendedMessage")
    var extendedMessage: Any? = null,
    @field:SerializedName("hasError")
    var hasError: Boolean? = null,
    @field:SerializedName("message")
    var message: String? = null,
    @field:SerializedName("responsePayload")
    var responsePayload: ResponsePayload? = null,
    @field:SerializedName("status")
    var status: String? = null
) {
    data class ResponsePayload(
        @field:SerializedName("domainValues")
        var domainValues: List<DomainValue?>? = null
    ) {
        /**
         * domainValues is declared List<DomainValue?>, so the list itself may hold null entries.
         */
        data class DomainValue(
            @field:SerializedName("attributes")
            var attributes: Attributes? = null,
            @field:SerializedName("id")
            var id: Int? = null
        ) {
            /**
             * The SerializedName mappings link the capitalised Title and Title_slug JSON keys to
             * these properties.
             */
            data class Attributes(
                @field:SerializedName("concessionValue")
                var concessionValue: String? = null,
                @field:SerializedName("Title")
                var title: String? = null,
                @field:SerializedName("Title_slug")
                var titleSlug: String? = null
            )
        }
    }
}
