/*
 * Holds seven extra-info strings that Gson maps to the snake_case keys additional_info1 through
 * additional_info7.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * The fields are declared non-null, but Gson sets fields reflectively, so a key missing from the
 * JSON can still leave null.
 */
data class AdditionalInfoRes(
    @field:SerializedName("additional_info1") val additionalInfo1: String,
    @field:SerializedName("additional_info2") val additionalInfo2: String,
    @field:SerializedName("additional_info3") val additionalInfo3: String,
    @field:SerializedName("additional_info4") val additionalInfo4: String,
    @field:SerializedName("additional_info5") val additionalInfo5: String,
    @field:SerializedName("additional_info6") val additionalInfo6: String,
    @field:SerializedName("additional_info7") val additionalInfo7: String
)
