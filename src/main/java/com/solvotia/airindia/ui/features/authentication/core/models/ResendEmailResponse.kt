package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field, count included, is nullable and defaults to null.
 */
data class ResendEmailResponse(
    @b_2("code")
    val code: String? = null,
    @b_2("count")
    val count: Int? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("signedEmail")
    val signedEmail: String? = null
)
