/*
 * Gson-mapped payload describing a minor for enrolment, whose JSON keys follow the SerializedName
 * values rather than the Kotlin property names.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor

import com.google.gson.annotations.SerializedName

/**
 * dob is sent as "birthDate"; dob and title may be null, and the two tokens stay null unless a
 * caller sets them.
 */
data class AddMinorData(
    @field:SerializedName("firstName") var firstName: String,
    @field:SerializedName("lastName") var lastName: String,
    @field:SerializedName("birthDate") var dob: String?,
    @field:SerializedName("email") var email: String,
    @field:SerializedName("phoneNumber") var phoneNumber: String,
    @field:SerializedName("countryCallingCode") var countryCallingCode: String,
    @field:SerializedName("nationality") var nationality: String,
    @field:SerializedName("consent") var consent: Boolean,
    @field:SerializedName("title") var title: String?,
    @field:SerializedName("emailToken") var emailToken: String? = null,
    @field:SerializedName("phoneToken") var phoneToken: String? = null
)
