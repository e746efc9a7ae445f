/*
 * Holds an integer greeting and a nullable name, serializable through kotlinx.serialization.
 */
package com.solvotia.airindia.ui.features.widget.core.models

import kotlinx.serialization.Serializable

@Serializable
data class NoTripData (
     val greeting: Int,
     val name:String?
)
