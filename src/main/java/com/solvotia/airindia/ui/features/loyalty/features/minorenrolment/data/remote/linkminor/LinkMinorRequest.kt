/*
 * Gson request body that links a minor membership, sending the id and email with an email token.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName

data class LinkMinorRequest(
    @SerializedName("minorMembershipId")
    val minorMembershipId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("emailToken")
    val emailToken: String
)
