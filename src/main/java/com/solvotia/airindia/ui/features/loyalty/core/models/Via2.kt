/*
 * Has the same shape as Via: one required, non-null channel string.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Via2(
    val channel: String
)
