/*
 * Pairs a company code with a membership ID under Gson keys that match the property names, and
 * both default to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class SponsorSauaConfirm(
    @SerializedName("companyCode")
    var companyCode: String? = null,
    @SerializedName("membershipId")
    var membershipId: String? = null
)
