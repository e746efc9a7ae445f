package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the fields for the chosen type need to be set; the rest default to null.
 */
data class SendOtpRequest(
    @b_2("type")
    val type: ContactType,
    @b_2("email")
    val email: String? = null,
    @b_2("countryCallingcode")
    val countryCallingCode: String? = null,
    @b_2("phone")
    val phone: String? = null,
)
