package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each list defaults to null, so a missing section stays distinct from an empty list.
 */
data class Points(
    @b_2("earn") val earn: List<Earn>? = null,
    @b_2("burn") val burn: List<Burn>? = null,
    @b_2("upgrade") val upgrade: List<Upgrade>? = null
)
