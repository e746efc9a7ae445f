package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName as b_2

/**
 * value is non-null, so every expression must be given one when built.
 */
data class Expression(
    @b_2("value") val value: String
)
