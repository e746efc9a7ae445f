package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/** The points a fare family (such as "VAL" or "PRM") of an upgrade costs. */
data class FareFamily(
    @SerializedName("fareFamilyCode") val fareFamilyCode: String? = null,
    @SerializedName("points") val points: Int? = null,
)
