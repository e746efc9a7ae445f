/*
 * Gson-mapped link record: address, relation, HTTP method, parameters, headers and a validity date
 * string.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Link(
    val href: String,
    val rel: String,
    val method: String,
    val parameters: Parameters,
    @SerializedName("valid_date")
    val validDate: String,
    val headers: Headers
)
