package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries the ValidateMinorRequest fields plus emailToken; all three are non-null strings.
 */
data class LinkMinorRequest(
    @b_2("minorMembershipId")
    val minorMembershipId: String,
    @b_2("email")
    val email: String,
    @b_2("emailToken")
    val emailToken: String
)
