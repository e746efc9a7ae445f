/*
 * Renders a tappable tile: a 64dp circle holding a gradient disc with a small centered icon, and a
 * heading-styled label underneath. Taps reach onClick with no ripple, and icon and label are
 * merged into one accessibility element.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiPink
import com.solvotia.airindia.ui.ui.theme.AiRose
import com.solvotia.airindia.ui.ui.theme.AiTextHeading

/**
 * The default gradient runs from the top-left corner (Offset.Zero) to the bottom-right, since an
 * infinite end offset resolves to the far corner of the drawn area.
 */
@Composable
fun ViewAllCard(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter,
    backgroundGradient: Brush = Brush.linearGradient(
        colors = listOf(AiRose, AiPink),
        start = Offset.Zero,
        end = Offset.Infinite
    ),
    onClick: () -> Unit = {},
) {
    // Merging descendants lets the label's text describe the whole tile, because the image itself
    // has no content description.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            // Clickable without a ripple indication
            .composed {
                // remember inside composed gives each tile its own interaction source that
                // survives recomposition; composed supplies the composition context remember
                // needs.
                val interactionSource = remember { MutableInteractionSource() }
                // A null indication removes the press ripple while keeping click handling.
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer box is clipped to 64dp; the inner 4dp padding shrinks the gradient disc to
        // 56dp (64 − 2×4), leaving an uncoloured ring.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Gradient Background
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .background(backgroundGradient, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // align(Center) overrides the box's TopStart alignment; Crop fills the 24dp
                // square, trimming icons with a different aspect ratio.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // Top padding of 4dp separates the label from the circle.
        Text(
            text = text,
            style = AITypography.current.textHeading,
            color = AiTextHeading,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
