package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

/**
 * Carries only the phone number; each SerializedName key matches its property name.
 */
data class CheckMultiUserRequest(
    @field:SerializedName("phoneNumber")
    val phoneNumber: String,
)
