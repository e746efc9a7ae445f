/*
 * Holds two composable lambdas for lazy list items, each only calling spacerHeight with a fixed
 * value, 12 and 70.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import spacing.spacerHeight

internal object ComposableSingletonsFlightSearchAirportListItemKt {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(12)
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(70)
    }
}
