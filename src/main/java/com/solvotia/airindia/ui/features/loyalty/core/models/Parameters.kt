/*
 * Pairs two required strings; neither has a default, so callers must pass both.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Parameters(
    val mercid: String,
    val bdorderid: String
)
