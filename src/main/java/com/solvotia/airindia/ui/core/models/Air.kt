/*
 * Holds an optional array of Bound entries, which stays null when absent.
 */
package com.solvotia.airindia.ui.core.models

data class Air(
    val bounds: Array<Bound>? = null
)
