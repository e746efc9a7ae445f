package com.solvotia.airindia.ui.features.bookflight.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * All three codes are nullable and default to null.
 */
@Keep
data class ClassTypes(
    @b_2("cffCode") val cffCode: String? = null,
    @b_2("classValue") val classValue: String? = null,
    @b_2("corporateCode") val corporateCode: String? = null
)
