/*
 * Models an error response parsed by Gson: a code, a message and a list of Error items, each of
 * which may be null.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class ObreLiaErrorBody(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("errors")
    val errors: List<Error>? = null,
    @SerializedName("message")
    val message: String? = null
)
