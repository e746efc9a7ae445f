/*
 * Error payload read by Gson, holding a code, a message, a Field and an Errors list; any absent
 * key stays null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class PnrInfoErrorResponse(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("fields")
    val field: Field? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("errors")
    var errors: ArrayList<Errors>? = null
)
