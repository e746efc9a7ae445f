/*
 * Gson model holding one flag, read from the hasMulti key.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

data class CheckMultiUserResponse(
    @field:SerializedName("hasMulti")
    val hasMulti: Boolean,
)
