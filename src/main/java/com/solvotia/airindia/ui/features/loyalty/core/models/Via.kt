/*
 * Wraps a single required, non-null channel string with no default value.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Via(
    val channel: String
)
