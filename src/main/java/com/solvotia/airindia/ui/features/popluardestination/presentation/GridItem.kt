/*
 * Holds one grid cell's id, optional image and label strings, and its top padding.
 */
package com.solvotia.airindia.ui.features.popluardestination.presentation

import androidx.compose.ui.unit.Dp

data class GridItem(
    val id: Int,
    val gridImage: String?,
    val gridLabel: String?,
    val topPadding: Dp
)
