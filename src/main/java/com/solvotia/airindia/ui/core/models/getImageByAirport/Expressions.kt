package com.solvotia.airindia.ui.core.models.getImageByAirport

import com.google.gson.annotations.SerializedName as JsonName

/**
 * value defaults to null, so an Expressions built with no argument carries no value.
 */
data class Expressions(
    @JsonName("value")
    var value: String? = null
)
