package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Fields are var; changing one after use as a hash key alters hashCode.
 */
data class Name(
    @field:JsonName("firstName") var firstName: String? = null,
    @field:JsonName("lastName") var lastName: String? = null,
    @field:JsonName("title") var title: String? = null,
)
