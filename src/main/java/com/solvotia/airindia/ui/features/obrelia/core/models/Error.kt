package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an error may carry no code or message.
 */
data class Error(
    @b_2("code")
    val code: String? = null,
    @b_2("field")
    val field: String? = null,
    @b_2("message")
    val message: String? = null,
)
