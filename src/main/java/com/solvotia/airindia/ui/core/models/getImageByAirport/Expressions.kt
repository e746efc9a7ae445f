/*
 * Gson model for one expression holding a single nullable string value.
 */
package com.solvotia.airindia.ui.core.models.getImageByAirport

import com.google.gson.annotations.SerializedName

data class Expressions(
    @SerializedName("value")
    var value: String? = null
)
