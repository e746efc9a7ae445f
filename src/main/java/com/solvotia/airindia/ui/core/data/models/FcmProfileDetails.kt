package com.solvotia.airindia.ui.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotation is placed on the backing field, not the constructor parameter or getter.
 */
data class FcmProfileDetails(
    val deviceToken: String? = null,
    val deviceType: String? = null,
    @field:SerializedName("userId") val userId: String? = null,
    val userEmail: String? = null,
    val userContact: String? = null,
    val appVersion: String? = null
)
