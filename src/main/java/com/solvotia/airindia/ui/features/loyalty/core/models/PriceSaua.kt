/*
 * Wraps an optional Base that Gson reads from the JSON key "base".
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class PriceSaua(
    @SerializedName("base")
    val base: Base?=null
)
