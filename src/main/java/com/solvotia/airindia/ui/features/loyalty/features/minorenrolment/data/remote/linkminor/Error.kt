package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Element type of the nullable errors lists in both LinkMinorResponse and ValidateMinorResponse.
 */
data class Error(
    @b_2("code") val code: String,
    @b_2("message") val message: String
)
