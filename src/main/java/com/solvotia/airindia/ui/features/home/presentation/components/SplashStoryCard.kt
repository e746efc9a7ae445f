/*
 * Draws a story-style avatar for the home screen: a circular remote image inside a dashed gold
 * gradient ring, with a caption under it, all tappable as one item. The image fills the Box, so
 * the Box's size sets the ring's radius.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGold
import com.solvotia.airindia.ui.ui.theme.AiGoldDark
import com.solvotia.airindia.ui.ui.theme.AiTextHeading

/**
 * Painters cascade by default, so a caller who passes only placeholderImage gets that painter for
 * the loading, null-URL and error states alike.
 */
@Composable
fun SplashStoryCard(
    modifier: Modifier = Modifier,
    imageUrl: String,
    placeholderImage: Painter,
    fallbackImage: Painter = placeholderImage,
    errorImage: Painter = fallbackImage,
    text: String,
    onClick: () -> Unit = {}
) {

    // Width and dash lengths are raw pixels, not dp: dashes of 10px alternate with 10px gaps, so
    // the ring's look changes with screen density.
    val borderStroke = Stroke(
        width = 4f,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(10f, 10f),
            phase = 0f
        )
    )

    // An infinite end offset stretches the gradient to the drawing area, so it runs diagonally
    // from top-left to bottom-right of the Box.
    val borderBrush =
        Brush.linearGradient(
            colors = listOf(
                AiGold,
                AiGoldDark
            ),
            start = Offset.Zero,
            end = Offset.Infinite
        )
    // Merging descendants makes image and caption one accessibility node, and since the image has
    // no description the caption text is what gets read.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .noRippleClickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Circle container with a dashed gradient border
        Box(
            modifier = Modifier.drawBehind {

                // The Box wraps the 64dp image, so the radius is 32dp and the stroke is centred on
                // the Box edge.
                drawCircle(
                    brush = borderBrush,
                    radius = size.width / 2,
                    center = center,
                    style = borderStroke
                )
            }
        ) {
            // The 3dp padding insets the clipped image from the Box edge, leaving a gap between
            // the photo and the dashed ring.
            AsyncImage(
                model = imageUrl,
                placeholder = placeholderImage,
                fallback = fallbackImage,
                error = errorImage,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(64.dp)
                    .padding(3.dp)
                    .clip(CircleShape)
            )
        }

        // The caption sits 4dp below the ring and takes the Column's horizontal centring.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            color = AiTextHeading,
            style = AITypography.current.textHeading
        )
    }
}
