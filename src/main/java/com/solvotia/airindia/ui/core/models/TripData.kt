/*
 * Groups a trip id, its Air value and its travellers, all nullable.
 */
package com.solvotia.airindia.ui.core.models

/**
 * As a plain class rather than a data class, equality is by identity.
 */
class TripData(
    val id: String? = null,
    val air: Air? = null,
    val travelers: Array<Traveller>? = null
)
