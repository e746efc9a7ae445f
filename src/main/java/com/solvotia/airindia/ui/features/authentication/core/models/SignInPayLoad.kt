package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a caller fills in only what its sign-in step needs. Each field
 * is tagged by b_2 with its own property name.
 */
data class SignInPayLoad(
    @b_2("birthDate")
    val birthDate: String? = null,
    @b_2("consent")
    val consent: Boolean? = null,
    @b_2("countryCallingCode")
    val countryCallingCode: String? = null,
    @b_2("email")
    val email: String? = null,
    @b_2("emailToken")
    val emailToken: String? = null,
    @b_2("enrolmentSource")
    val enrolmentSource: String? = null,
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("lastName")
    val lastName: String? = null,
    @b_2("nationality")
    val nationality: String? = null,
    @b_2("phoneNumber")
    val phoneNumber: String? = null,
    @b_2("phoneToken")
    val phoneToken: String? = null,
    @b_2("title")
    val title: String? = null
)
