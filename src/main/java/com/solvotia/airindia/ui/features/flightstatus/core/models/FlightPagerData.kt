/*
 * Pairs a page title with the composable lambda that draws that page.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models

import androidx.compose.runtime.Composable

data class FlightPagerData(
    val title: String,
    val content: @Composable () -> Unit
)
