package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the signed email, which defaults to null.
 */
data class ResendEmailRequest(
    @b_2("signedEmail")
    val signedEmail: String? = null
)
