/*
 * Describes one bound with its origin and destination, duration and Flight1 entries. Every field
 * is optional and defaults to null.
 */
package com.solvotia.airindia.ui.core.models

data class Bound(
    val airBoundId: String? = null,
    val originLocationCode: String? = null,
    val destinationLocationCode: String? = null,
    val duration: String? = null,
    val flights: Array<Flight1>? = null,
    val originLocation: LocationDetail? = null,
    val destinationLocation: LocationDetail? = null
)
