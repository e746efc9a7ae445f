package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null fareFamilies stays distinct from an empty list.
 */
data class Upgrade(
    @b_2("classCode")
    val classCode: String? = null,
    @b_2("fareFamilies")
    val fareFamilies: List<FareFamily>? = null
)
