/*
 * Gson model of one concession type: the JSON cabinDetails list is read into classTypes, and every
 * field is nullable.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName

data class ConcessionType(
    @SerializedName("cabinDetails")
    val classTypes: List<ClassTypes>? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null
)
