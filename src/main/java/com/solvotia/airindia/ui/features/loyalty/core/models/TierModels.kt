package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable but have no defaults, so every constructor call must pass both.
 */
data class TierModels(
    @b_2("code")
    val code:String?,
    @b_2("name")
    val name:String?
)
