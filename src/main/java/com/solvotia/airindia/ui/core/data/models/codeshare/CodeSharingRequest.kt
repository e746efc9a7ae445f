/*
 * Gson writes the Expression list under "_expressions" and logOp under "_logOp", and both fields
 * are mutable vars.
 */
package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName

data class CodeSharingRequest(
    @SerializedName("_expressions") var expressions: List<Expression>, @SerializedName("_logOp") var logOp: String
)
