/*
 * Holds one minor's profile as non-null strings ready for display, filled by convertToUIModel with
 * "" for any missing value.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model

data class MinorData(
    val title: String,
    val membershipId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val dob: String,
    val phone: String,
    val nationality: String,
    val memberSince: String,
    val countryCode:String
)
