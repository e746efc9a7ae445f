/*
 * Person name parts mapped by Gson to matching JSON keys; every field is nullable and defaults to
 * null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class Names(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("nameType") val nameType: String? = null
)
