/*
 * Shows a tappable card: an image loaded through Coil fills the whole box and is cropped, a
 * gradient brush is laid over it, and a white title sits at its bottom-start corner. The children
 * are drawn in declaration order, so the gradient lies between the image and the title. The same
 * placeholder drawable is shown while the image loads and when loading fails.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Brush

@Composable
fun AICardWithTitle(
    modifier: Modifier = Modifier,
    cardTitle: String,
    contentDescription: String = "",
    backgroundImageUrl: Any,
    onClick: () -> Unit = {},
    gradient: Brush,
    @DrawableRes placeholderImage: Int = R.drawable.video_placeholder
) {
    Box(
        // Clickable without a ripple indication
        modifier = modifier.composed {
            // The interaction source is remembered inside composed, so each element that uses this
            // modifier keeps its own source across recompositions instead of getting a new one
            // every time.
            val interactionSource = remember { MutableInteractionSource() }
            // Passing indication = null keeps the click working but draws no ripple or other press
            // feedback.
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
        },
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        // The model is typed Any, so callers can pass a URL string or any other model Coil
        // accepts. matchParentSize makes the image take the Box's size without changing it, so the
        // caller's modifier decides how big the card is.
        AsyncImage(
            model = backgroundImageUrl,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            alignment = androidx.compose.ui.Alignment.Center,
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            placeholder = painterResource(placeholderImage),
            error = painterResource(placeholderImage),
            fallback = painterResource(placeholderImage)
        )
        // This overlay is declared after the image, so it draws on top of it and tints or darkens
        // it for the title. It also uses matchParentSize, so it covers exactly the image area.
        Box(
            modifier = Modifier
                .background(gradient)
                .matchParentSize()
        )
        // The title is cut to two lines with an ellipsis. Padding is 16dp at the start and bottom
        // but only 8dp at the end, so long titles run closer to the right edge.
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp, bottom = 16.dp)
                .align(androidx.compose.ui.Alignment.BottomStart),
            text = cardTitle,
            color = aiWhite,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AITypography.current.subTitleSWide1
        )
    }
}
