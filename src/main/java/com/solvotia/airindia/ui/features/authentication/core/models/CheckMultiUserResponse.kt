package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * hasMulti is a non-null Boolean, unlike the optional fields in the other models.
 */
data class CheckMultiUserResponse(
    @field:b_2("hasMulti")
    val hasMulti: Boolean,
)
