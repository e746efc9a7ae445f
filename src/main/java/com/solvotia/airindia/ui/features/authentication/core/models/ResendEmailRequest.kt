/*
 * Gson-mapped wrapper holding one nullable signedEmail string under the JSON key signedEmail.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

data class ResendEmailRequest(
    @SerializedName("signedEmail")
    val signedEmail: String? = null
)
