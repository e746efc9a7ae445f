package com.solvotia.airindia.ui.features.bookflight.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field, nested ones included, is nullable with a null default, so an absent value reaches
 * callers as null.
 */
@Keep
data class ClassTypeResponse(
    @b_2("code") val code: String? = null,
    @b_2("extendedMessage") val extendedMessage: Any? = null,
    @b_2("hasError") val hasError: Boolean? = null,
    @b_2("message") val message: String? = null,
    @b_2("responsePayload") val responsePayload: ResponsePayload? = null,
    @b_2("status") val status: String? = null
) {
    @Keep
    data class ResponsePayload(
        @b_2("domainValues") val domainValues: List<DomainValue>? = null
    ) {
        @Keep
        data class DomainValue(
            @b_2("attributes") val attributes: Attributes? = null,
            @b_2("id") val id: Int? = null
        ) {
            /**
             * className and classValue match ClassType's fields; cffCode has no counterpart in
             * ClassType.
             */
            @Keep
            data class Attributes(
                @b_2("cffCode") val cffCode: String? = null,
                @b_2("className") val className: String? = null,
                @b_2("classValue") val classValue: String? = null
            )
        }
    }
}
