/*
 * Holds only a free-form status string, with no fixed set of values.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class ProcessReport(
    val status: String
)
