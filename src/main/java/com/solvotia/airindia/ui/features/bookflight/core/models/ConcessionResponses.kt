package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable with null defaults, so absent values stay null; a null hasError is
 * neither true nor false.
 */
data class ConcessionResponses(
    @b_2("code")
    val code: String? = null,
    @b_2("extendedMessage")
    val extendedMessage: Any? = null,
    @b_2("hasError")
    val hasError: Boolean? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("responsePayload")
    val responsePayload: ResponsePayloads? = null,
    @b_2("status")
    val status: String? = null
) {
    data class ResponsePayloads(
        @b_2("data")
        val concessionaryData: List<ConcessionaryData>? = null
    ) {
        data class ConcessionaryData(
            @b_2("category")
            val category: String? = null,
            @b_2("concessionTypes")
            val concessionTypes: List<ConcessionTypes>? = null
        ) {
            /**
             * Property names differ from their annotation keys: concessionaryCode pairs with
             * "code", concessionaryName with "name".
             */
            data class ConcessionTypes(
                @b_2("classTypes")
                val classTypes: List<String>? = null,
                @b_2("code")
                val concessionaryCode: String? = null,
                @b_2("corporateCode")
                val corporateCode: String? = null,
                @b_2("name")
                val concessionaryName: String? = null
            )
        }
    }

}
