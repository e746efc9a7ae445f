package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every parameter has a default, so BeneficiarySauaConfirm() builds with both fields null.
 */
data class BeneficiarySauaConfirm (
    @JsonName("companyCode")
    var companyCode:String? = null,

    @JsonName("membershipId")
    var membershipId:String? = null
    ){
}
