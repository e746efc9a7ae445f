/*
 * Value, currency code and code, with no @SerializedName, so any Gson mapping matches property
 * names.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class PriceDetails(

    val value: Int? = null,
    val currencyCode: String? = null,
    val code: String? = null
)
