/*
 * Gson maps each JSON key named in SerializedName to a mutable property; all properties default to
 * null, so any key not supplied stays null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Passenger(
    @SerializedName("name")
    var name: Name? = null,
    @SerializedName("sponsor")
    var sponsor: SponsorSauaConfirm? = null,
    @SerializedName("beneficiary")
    var beneficiary: BeneficiarySauaConfirm? = null,
    @SerializedName("paxSequenceNumber")
    var paxSequenceNumber: String? = null
)
