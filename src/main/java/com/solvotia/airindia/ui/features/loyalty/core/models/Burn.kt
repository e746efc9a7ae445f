package com.solvotia.airindia.ui.features.loyalty.core.models

import ye.JsonName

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
