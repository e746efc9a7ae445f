package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable: a null hasError differs from false, and extendedMessage has no fixed
 * type.
 */
data class ConcessionResponse(
    @field:b_2("code")
    var code: String? = null,
    @field:b_2("extendedMessage")
    var extendedMessage: Any? = null,
    @field:b_2("hasError")
    var hasError: Boolean? = null,
    @field:b_2("message")
    var message: String? = null,
    @field:b_2("responsePayload")
    var responsePayload: ResponsePayload? = null,
    @field:b_2("status")
    var status: String? = null
) {
    /**
     * The list itself and each entry in it may be null.
     */
    data class ResponsePayload(
        @field:b_2("domainValues")
        var domainValues: List<DomainValue?>? = null
    ) {
        data class DomainValue(
            @field:b_2("attributes")
            var attributes: Attributes? = null,
            @field:b_2("id")
            var id: Int? = null
        ) {
            /**
             * Annotation keys keep the capitalised "Title" forms; properties are camelCase.
             */
            data class Attributes(
                @field:b_2("concessionValue")
                var concessionValue: String? = null,
                @field:b_2("Title")
                var title: String? = null,
                @field:b_2("Title_slug")
                var titleSlug: String? = null
            )
        }
    }
}
