/*
 * Holds two reassignable composable lambdas that take an Int and render nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.components

import androidx.compose.runtime.Composable

object ComposableSingletonsInfinityFlyingReturnsHorizontalPagerKt {
    // Page content that draws nothing
    internal var lambda1: @Composable (Int) -> Unit = { _: Int -> }

    /**
     * Discards its Int argument like lambda1 and emits no UI.
     */
    internal var lambda2: @Composable (Int) -> Unit = { _: Int -> }
}
