/*
 * Gson-mapped fare family code, class code and integer points, each immutable and nullable,
 * defaulting to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Burn (
    @SerializedName("fareFamilyCode")
    val fareFamilyCode:String? = null,

    @SerializedName("classCode")
    val classCode:String? = null,

    @SerializedName("points")
    val points:Int? = null
){}
