/*
 * Holds a nullable title, first name and last name that Gson maps from JSON keys, and all three
 * can be reassigned after construction.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Name(
    @field:SerializedName("firstName") var firstName: String? = null,
    @field:SerializedName("lastName") var lastName: String? = null,
    @field:SerializedName("title") var title: String? = null,
)
