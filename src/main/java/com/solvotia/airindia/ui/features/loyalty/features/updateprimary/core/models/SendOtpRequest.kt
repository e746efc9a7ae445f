/*
 * Request body for sending a one-time code, serialized by Gson under the annotated keys.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName

/**
 * Only type is required. The other fields default to null, so an email request can leave the phone
 * fields unset.
 */
data class SendOtpRequest(
    @SerializedName("type")
    val type: ContactType,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("countryCallingcode")
    val countryCallingCode: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
)
