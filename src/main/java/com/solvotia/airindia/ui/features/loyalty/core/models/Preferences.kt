/*
 * Gson model that wraps an optional "marketing" object of type Marketing.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Preferences(
    @field:SerializedName("marketing")
    val marketing: Marketing? = null
)
