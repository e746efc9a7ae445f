/*
 * Holds two optional extra-info strings that Gson maps to snake_case JSON keys; either may be
 * null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class AdditionalInfoReq(
    @field:SerializedName("additional_info1") val additionalInfo1: String? = null,
    @field:SerializedName("additional_info2") val additionalInfo2: String? = null
)
