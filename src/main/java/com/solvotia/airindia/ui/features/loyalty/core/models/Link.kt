package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * validDate is read from the JSON key valid_date; the other properties keep their own names.
 */
data class Link(
    val href: String,
    val rel: String,
    val method: String,
    val parameters: Parameters,
    @JsonName("valid_date")
    val validDate: String,
    val headers: Headers
)
