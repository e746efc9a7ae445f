/*
 * Pairs a nullable tier code and name, read from JSON keys of the same names.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class TierModels(
    @SerializedName("code")
    val code:String?,
    @SerializedName("name")
    val name:String?
)
