package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * points is a nullable Int, so an absent value stays distinct from zero.
 */
data class Burn (
    @JsonName("fareFamilyCode")
    val fareFamilyCode:String? = null,

    @JsonName("classCode")
    val classCode:String? = null,

    @JsonName("points")
    val points:Int? = null
){}
