/*
 * Draws an endlessly animated row of small circles as a loading indicator. One shared float
 * animation drives every circle, and each circle is offset by its index so the circles slide in
 * turn. Each circle gets its own Canvas inside a centred Box, is padded horizontally in proportion
 * to its index, and is drawn at a horizontal offset between zero and one dot-plus-gap width.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiGray

/***************************************
 * @Desc Canvas animation for loading
 ****************************************/

@Composable
fun BaggageDotLoader() {
    val dotSize = 6.dp
    val spaceBetween = 2.dp
    // List order sets both a dot's colour and which slice of the animation it follows; index 0 is
    // drawn transparent.
    val listState = listOf(Color.Transparent,
        aiDarkDisabledWhite, aiGray)

    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Runs from 0 to 2 in 1000 ms and then back, so one full cycle takes 2000 ms.
    val value by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000), repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // Padding grows with index, by 8 dp per step on each side.
        listState.forEachIndexed { index, item ->
            Canvas(
                modifier = Modifier
                    .padding(
                        horizontal = (dotSize + spaceBetween) * index
                    )
               ,

                ) {
                val radius = dotSize.toPx() / 2
                // Each dot moves only while value is inside its own unit slice. At value 1.5,
                // index 0 gets 1 and index 1 gets 0.5. Index 2 stays at 0 because value never
                // exceeds 2.
                val start = (value - index).coerceIn(0f, 1f)

                // The centre's x ranges from 0 to 8 dp in pixels, and the circle stays vertically
                // centred in the canvas.
                drawCircle(
                    color = item,
                    radius = radius,
                    center = Offset(
                        x = (dotSize + spaceBetween).toPx() * start,
                        y = size.height / 2
                    )
                )
            }
        }
    }
}
