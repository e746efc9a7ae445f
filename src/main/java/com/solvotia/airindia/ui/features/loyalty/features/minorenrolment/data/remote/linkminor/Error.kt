/*
 * Maps one JSON error object's code and message; Gson's reflective fill can still leave nulls.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String
)
