/*
 * Holds one composable lambda with no parameters that emits nothing.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.runtime.Composable

/**
 * Cached lambdas for standard composables
 */
object `ComposableSingletons$MyTripMandapaCardNewKt` {
    internal val lambda_1: @Composable (() -> Unit) = {}
}
