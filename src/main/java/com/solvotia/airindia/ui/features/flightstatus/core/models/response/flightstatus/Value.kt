/*
 * Gson-mapped key and value string pair; either side may be null if absent.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
