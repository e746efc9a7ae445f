package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Mirrors Name field for field, with each field tagged by b_2.
 */
data class PaxName(
    @b_2("firstName") val firstName: String?,
    @b_2("lastName") val lastName: String?,
    @b_2("nameType") val nameType: String?,
    @b_2("title") val title: String?
)
