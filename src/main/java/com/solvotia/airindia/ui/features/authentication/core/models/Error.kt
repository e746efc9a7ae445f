package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so any may be absent.
 */
data class Error(
    @b_2("code")
    val code: String? = null,
    @b_2("field")
    val field: String? = null,
    @b_2("message")
    val message: String? = null
)
