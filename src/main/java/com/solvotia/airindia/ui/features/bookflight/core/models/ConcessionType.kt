package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * classTypes pairs with the "cabinDetails" key, not "classTypes"; every field may be null.
 */
data class ConcessionType(
    @b_2("cabinDetails")
    val classTypes: List<ClassTypes>? = null,
    @b_2("code")
    val code: String? = null,
    @b_2("name")
    val name: String? = null
)
