package com.solvotia.airindia.ui.core.models.getImageByAirport

import ye.JsonName

/**
 * value defaults to null, so an Expressions built with no argument carries no value.
 */
data class Expressions(
    @JsonName("value")
    var value: String? = null
)
