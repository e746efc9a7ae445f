/*
 * Phone country code and number, each read by Gson from the JSON key of the same name.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Phone(
    @field:SerializedName("countryCode")
    val countryCode: String? = null,
    @field:SerializedName("number")
    val number: String? = null
)
