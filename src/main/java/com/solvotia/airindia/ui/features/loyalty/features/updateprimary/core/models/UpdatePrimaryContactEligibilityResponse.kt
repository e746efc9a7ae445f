package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Flags are nullable; a null flag is not the same as false.
 */
data class UpdatePrimaryContactEligibilityResponse(
    @b_2("maxEmailUpdateLimitReached")
    val maxEmailUpdateLimitReached: Boolean?,
    @b_2("maxPhoneUpdateLimitReached")
    val maxPhoneUpdateLimitReached: Boolean?,
    @b_2("maxOtpLimitReached")
    val maxOtpLimitReached: Boolean?,
)
