/*
 * Draws a stack of at most two cards on top of each other, each built by the caller's content
 * lambda. The lambda gets a modifier that sets the card's scale, vertical offset and z-order, plus
 * an index based on currentIndex. The top card is placed by the shared offsetX animatable. The
 * card behind is shifted down a fixed amount and grows slightly when that animatable's y value is
 * not zero.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun CardStack(
    listCount: Int,
    content: @Composable (Modifier, Int) -> Unit
) {

    // This index is the base for the item numbers given to content: the front card gets
    // currentIndex + 1 and the card behind gets currentIndex + 2.
    var currentIndex by remember { mutableStateOf(0) }
    // When listCount is 0, no card is drawn at all. When it is 1, one card is drawn with a plain
    // Modifier, so it gets no scaling or offset.
    val visibleCount = min(2, listCount)
    val offsetX = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }

    Box(
        modifier = Modifier
            .fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart
    ) {

        repeat(visibleCount) { backgroundIndex ->
            val scale = calculateScale(backgroundIndex)
            // Z-order is 100 minus the position, so card 0 (z 100) draws above card 1 (z 99).
            val index = 100f - backgroundIndex
            val offset = calculateOffset(backgroundIndex)

            content(
                if (listCount == 1) Modifier
                else makeCardModifier(backgroundIndex, scale, index, offsetX, offset),
                if (backgroundIndex == 0) currentIndex + 1 else currentIndex + 2
            )
        }


    }

}

@SuppressLint("ModifierFactoryExtensionFunction")
fun makeCardModifier(
    cardIndex: Int,
    scale: Float,
    zIndex: Float,
    offset: Animatable<Offset, AnimationVector2D>,
    offsetY: Int
) = if (cardIndex > 0)
    Modifier
        .graphicsLayer {
            val translation = offset.value.y
            if (translation != 0f) {
                // When the translation is not zero, this sets translationX to the result of
                // min(abs(translation), -33f).
                translationX = min(abs(translation), -33f)
            } else {
                translationX = 0f
            }

            // Dynamic scaling for non-topmost cards based on translation
            val scale = if (translation != 0f) {
                // The grow effect is capped at 1.06 − 0.03·cardIndex. For card 1 this means: base
                // 0.97, translation 20 gives 0.97 + 0.02 = 0.99, and translation 200 gives 1.17,
                // which is capped to 1.03.
                min(
                    scale + (abs(translation) / 1000),
                    1.06f - cardIndex * .03f
                )
            } else {
                scale
            }
            scaleX = scale
            scaleY = scale
        }
        .scale(scale)
        .offset { IntOffset(0, offsetY) }
        .zIndex(zIndex)
        .fillMaxWidth(1f)
        .wrapContentSize()
else
    Modifier
        .scale(scale)
        .offset { IntOffset(offset.value.x.roundToInt(), offset.value.y.roundToInt()) }
        .zIndex(zIndex)
        .fillMaxWidth(1f)
        .wrapContentSize()

private fun calculateScale(idx: Int) = when (idx) {
    // Each step back in the stack shrinks the card by 0.03.
    1 -> 0.97f
    2 -> 0.94f
    else -> 1f
}

/**
 * For position 1: v = −30, so the offset is −(−30 × 1.1) = 33px. For position 2 it is 66px. Any
 * other position gets 30, but the top card ignores this value because its offset comes from the
 * animatable.
 */
private fun calculateOffset(idx: Int) = if (idx == 1 || idx == 2) {
    val v = (-30f * idx)
    -(v * 1.1).toInt()
} else 30
