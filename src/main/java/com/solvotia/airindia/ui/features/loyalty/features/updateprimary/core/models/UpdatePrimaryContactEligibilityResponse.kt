/*
 * Reports whether a member may still update a primary contact, with separate limit flags for email
 * changes, phone changes and code requests.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName

/**
 * Each flag is nullable, so a missing key arrives as null rather than false.
 */
data class UpdatePrimaryContactEligibilityResponse(
    @SerializedName("maxEmailUpdateLimitReached")
    val maxEmailUpdateLimitReached: Boolean?,
    @SerializedName("maxPhoneUpdateLimitReached")
    val maxPhoneUpdateLimitReached: Boolean?,
    @SerializedName("maxOtpLimitReached")
    val maxOtpLimitReached: Boolean?,
)
