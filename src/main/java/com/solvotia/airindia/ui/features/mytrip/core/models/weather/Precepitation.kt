/*
 * "in" is a Kotlin keyword, so that JSON key binds to inch. Both amounts are nullable floats.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.google.gson.annotations.SerializedName

data class Precepitation(
    @SerializedName("in")
    val inch: Float? = null,
    @SerializedName("mm")
    val mm: Float? = null
)
