package com.solvotia.airindia.ui.features.loyalty.presentaion

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a second suspend CoroutineScope block that resets the given scroll state, the same shape
 * as scrollResetEffect.
 */
private fun secondScrollResetEffect(scrollState: ScrollState): suspend (CoroutineScope.() -> Unit) = {
    scrollState.resetScrollState()
}
