/*
 * Gson fills these nested classes from a concession lookup response: an envelope with code,
 * status, error flag and messages wraps a payload listing categories, each holding concession
 * types. Every field is nullable with a null default, so callers must null-check each level before
 * reading codes or class lists.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName

data class ConcessionResponses(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("extendedMessage")
    val extendedMessage: Any? = null,
    @SerializedName("hasError")
    val hasError: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("responsePayload")
    val responsePayload: ResponsePayloads? = null,
    @SerializedName("status")
    val status: String? = null
) {
    /**
     * The JSON key data is read into concessionaryData.
     */
    data class ResponsePayloads(
        @SerializedName("data")
        val concessionaryData: List<ConcessionaryData>? = null
    ) {
        data class ConcessionaryData(
            @SerializedName("category")
            val category: String? = null,
            @SerializedName("concessionTypes")
            val concessionTypes: List<ConcessionTypes>? = null
        ) {
            /**
             * The keys code and name are read into concessionaryCode and concessionaryName.
             */
            data class ConcessionTypes(
                @SerializedName("classTypes")
                val classTypes: List<String>? = null,
                @SerializedName("code")
                val concessionaryCode: String? = null,
                @SerializedName("corporateCode")
                val corporateCode: String? = null,
                @SerializedName("name")
                val concessionaryName: String? = null
            )
        }
    }

}
