/*
 * Holds a whole-number amount and currency code, which Gson fills from its JSON keys and leaves
 * null when a key is missing.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class Base(
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null
)
