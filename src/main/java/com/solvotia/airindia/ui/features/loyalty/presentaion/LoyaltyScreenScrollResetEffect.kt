package com.solvotia.airindia.ui.features.loyalty.presentaion

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps resetScrollState on the given scroll state in a suspend CoroutineScope block, the block
 * type LaunchedEffect accepts.
 */
private fun scrollResetEffect(scrollState: ScrollState): suspend (CoroutineScope.() -> Unit) = {
    scrollState.resetScrollState()
}
