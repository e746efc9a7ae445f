/*
 * Immutable passenger name in which each part defaults to null when not given.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class PassengerName(
    val firstName: String? = null,
    val lastName: String? = null,
    val title: String? = null
)
