/*
 * A single tab described only by an optional title string.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class TabItem(
    val title: String? = null
)
