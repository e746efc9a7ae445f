/*
 * Gson-mapped pair of mutable, nullable strings, company code and membership ID, both defaulting
 * to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class BeneficiarySauaConfirm (
    @SerializedName("companyCode")
    var companyCode:String? = null,

    @SerializedName("membershipId")
    var membershipId:String? = null
    ){
}
