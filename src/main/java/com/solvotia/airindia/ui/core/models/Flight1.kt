/*
 * Wraps one optional Flight2 under the property named flight.
 */
package com.solvotia.airindia.ui.core.models

data class Flight1(
    val flight: Flight2? = null
)
