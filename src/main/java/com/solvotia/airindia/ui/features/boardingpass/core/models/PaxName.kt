package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Mirrors Name field for field, with each field tagged by SerializedName.
 */
data class PaxName(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("nameType") val nameType: String?,
    @SerializedName("title") val title: String?
)
