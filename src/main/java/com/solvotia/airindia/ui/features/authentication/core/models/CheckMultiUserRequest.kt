package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the phone number; each b_2 key matches its property name.
 */
data class CheckMultiUserRequest(
    @field:b_2("phoneNumber")
    val phoneNumber: String,
)
