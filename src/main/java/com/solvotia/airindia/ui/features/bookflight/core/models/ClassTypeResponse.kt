/*
 * Describes the JSON of a class-type lookup for Gson: an envelope of status fields wraps a payload
 * listing domain values, each an id plus attributes. Every field is nullable with a null default,
 * so missing keys stay null.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassTypeResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("extendedMessage") val extendedMessage: Any? = null,
    @SerializedName("hasError") val hasError: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("responsePayload") val responsePayload: ResponsePayload? = null,
    @SerializedName("status") val status: String? = null
) {
    @Keep
    data class ResponsePayload(
        @SerializedName("domainValues") val domainValues: List<DomainValue>? = null
    ) {
        @Keep
        data class DomainValue(
            @SerializedName("attributes") val attributes: Attributes? = null,
            @SerializedName("id") val id: Int? = null
        ) {
            @Keep
            data class Attributes(
                @SerializedName("cffCode") val cffCode: String? = null,
                @SerializedName("className") val className: String? = null,
                @SerializedName("classValue") val classValue: String? = null
            )
        }
    }
}
