/*
 * Wraps an optional ticket number kept as a string.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Ticket(
    val number: String? = null
)
