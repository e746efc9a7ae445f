package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared lazy list item content of the baggage tracking details card
object ComposableSingletonsBaggageTrackingDetailsCardKt {
    /**
     * One shared lambda instance renders the legend as a lazy list item.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        LegendsCard()
    }
}
