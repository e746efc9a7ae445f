package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.runtime.Composable

// Shared composable content of the baggage tags input menu
object ComposableSingletonsBaggageTagsInputMenuKt {
    /**
     * Held in an object, so every caller shares this one lambda instance.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        AEyeVisionLogoCamera()
    }
}
