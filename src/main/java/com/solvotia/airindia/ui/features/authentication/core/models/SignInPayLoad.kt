package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller fills in only what its sign-in step needs. Each field
 * is tagged by SerializedName with its own property name.
 */
data class SignInPayLoad(
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("consent")
    val consent: Boolean? = null,
    @SerializedName("countryCallingCode")
    val countryCallingCode: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("emailToken")
    val emailToken: String? = null,
    @SerializedName("enrolmentSource")
    val enrolmentSource: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("nationality")
    val nationality: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("phoneToken")
    val phoneToken: String? = null,
    @SerializedName("title")
    val title: String? = null
)
