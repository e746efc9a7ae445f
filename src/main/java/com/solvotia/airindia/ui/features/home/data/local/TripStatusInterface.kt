/*
 * Requires a composable getTitle, so titles resolve only during composition.
 */
package com.solvotia.airindia.ui.features.home.data.local

import androidx.compose.runtime.Composable

interface TripStatusInterface {
    @Composable
    fun getTitle(): String
}
