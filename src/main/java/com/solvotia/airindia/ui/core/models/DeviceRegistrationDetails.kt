/*
 * Groups a device token and type with the user's id, email and contact number, with each property
 * mapped to its JSON key through SerializedName.
 */
package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

data class DeviceRegistrationDetails(
    @SerializedName("deviceToken") val deviceToken: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userEmail") val userEmail: String? = null,
    @SerializedName("userContact") val userContact: String? = null

)
