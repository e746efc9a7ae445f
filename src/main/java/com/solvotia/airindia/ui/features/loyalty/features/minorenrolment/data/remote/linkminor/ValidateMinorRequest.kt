package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same first two fields as LinkMinorRequest, without emailToken.
 */
data class ValidateMinorRequest(
    @b_2("minorMembershipId")
    val minorMembershipId: String,
    @b_2("email")
    val email: String
)
