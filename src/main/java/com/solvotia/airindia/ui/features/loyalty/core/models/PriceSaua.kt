package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * base defaults to null, so a PriceSaua built without arguments carries no Base.
 */
data class PriceSaua(
    @b_2("base")
    val base: Base?=null
)
