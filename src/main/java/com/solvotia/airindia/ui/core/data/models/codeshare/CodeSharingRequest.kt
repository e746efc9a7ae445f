package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null vars, so a request can be changed after it is built.
 */
data class CodeSharingRequest(
    @b_2("_expressions") var expressions: List<Expression>, @b_2("_logOp") var logOp: String
)
