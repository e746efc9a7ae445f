/*
 * Wraps content so it fades in from fully transparent over a 100 ms keyframes animation each time
 * isVisible turns true.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable

@Composable
fun IFEContentsEntryAnimation(
    isVisible: Boolean,
    child: @Composable () -> Unit
) {
    // Only an enter transition is passed, so hiding uses AnimatedVisibility's default exit.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(
            initialAlpha = 0f,
            animationSpec = keyframes { durationMillis = 100 }
        ),
        content = {
            child.invoke()
        }
    )
}
