package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null; nothing here enforces a device token.
 */
data class DeviceRegistrationDetails(
    @b_2("deviceToken") val deviceToken: String? = null,
    @b_2("deviceType") val deviceType: String? = null,
    @b_2("userId") val userId: String? = null,
    @b_2("userEmail") val userEmail: String? = null,
    @b_2("userContact") val userContact: String? = null

)
