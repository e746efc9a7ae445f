/*
 * Makes a click modifier that flips a shared expansion flag unless a shared error flag is set.
 * Both states come from the caller, so other composables see the same values.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(
    private val isBoardingPassError: MutableState<Boolean>,
    private val isNeedExpansion: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembering the source keeps one instance across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        // No indication, so the click shows no ripple
        return modifier.clickable(interactionSource = interactionSource, indication = null) {
            // While the error flag is true, taps are ignored and the expansion stays as it is.
            // Otherwise each tap flips it, for example false to true.
            if (!isBoardingPassError.value) {
                isNeedExpansion.value = !isNeedExpansion.value
            }
        }
    }
}
