package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The property field reads the "fields" key; errors is the only mutable property.
 */
data class PnrInfoErrorResponse(
    @field:JsonName("code")
    val code: String? = null,
    @field:JsonName("fields")
    val field: Field? = null,
    @field:JsonName("message")
    val message: String? = null,
    @field:JsonName("errors")
    var errors: ArrayList<Errors>? = null
)
