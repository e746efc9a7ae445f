package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers set only the ones they need.
 */
data class ContactDuplicationRequest(
    @field:b_2("email")
    val email: String? = null,
    @field:b_2("phone")
    val phone: String? = null,
    @field:b_2("type")
    val type: String? = null,
    @field:b_2("value")
    val value: String? = null
)
