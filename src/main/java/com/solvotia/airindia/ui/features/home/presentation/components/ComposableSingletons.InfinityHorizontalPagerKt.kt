/*
 * Holds two composable lambdas that take an Int, ignore it and emit no UI.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.runtime.Composable

/**
 * Cached lambdas for standard composables
 */
object `ComposableSingletons$InfinityHorizontalPagerKt` {
    /**
     * Both lambdas do the same thing.
     */
    internal val lambda_1: @Composable ((Int) -> Unit) = { _ -> }
    internal val lambda_2: @Composable ((Int) -> Unit) = { _ -> }
}
