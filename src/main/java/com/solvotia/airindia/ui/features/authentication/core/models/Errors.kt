package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as Error, but mutable; each defaults to null.
 */
data class Errors(
    @b_2("code")
    var code: String? = null,
    @b_2("field")
    var field: String? = null,
    @b_2("message")
    var message: String? = null
)
