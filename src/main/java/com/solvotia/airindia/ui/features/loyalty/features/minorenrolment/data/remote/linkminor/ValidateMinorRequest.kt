/*
 * Gson request body that validates a minor by membership id and email alone, with no token.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName

data class ValidateMinorRequest(
    @SerializedName("minorMembershipId")
    val minorMembershipId: String,
    @SerializedName("email")
    val email: String
)
