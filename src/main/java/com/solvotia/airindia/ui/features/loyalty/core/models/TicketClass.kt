/*
 * Stores an optional ticket class code as a plain string.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class TicketClass(
    val code: String? = null
)
