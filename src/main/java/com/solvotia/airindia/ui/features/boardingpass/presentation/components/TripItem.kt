/*
 * Draws a tappable trip card: a background image fetched with Coil from an optional URL, a
 * horizontal gradient laid over it, and a row of white text showing departure, a divider icon, the
 * destination and the date. The text row alone sets the card's height, and the image and gradient
 * stretch to match it. A tap anywhere on the card calls onClick.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.solvotia.airindia.ui.ui.theme.aiTransparentBlack
import com.solvotia.airindia.ui.ui.theme.aiTransparentWhite
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Fallback and error painters default to the placeholder, so a null URL or a failed load still
 * shows that image unless the caller passes other painters, or null.
 */
@Composable
fun TripItem(
    modifier: Modifier = Modifier,
    departureAirport: String,
    destinationAirport: String,
    date: String,
    dividerIcon: Painter,
    backgroundImageUrl: String?,
    backgroundPlaceholder: Painter,
    backgroundFallbackImage: Painter? = backgroundPlaceholder,
    backgroundErrorImage: Painter? = backgroundPlaceholder,
    onClick: () -> Unit = {}
) {

    // Fades from aiTransparentWhite at the left edge to aiTransparentBlack at the right, over the
    // full card width.
    val middleMaskGradient = Brush.horizontalGradient(
        colors = listOf(
            aiTransparentWhite,
            aiTransparentBlack
        )
    )

    // The clip comes before clickable, so the touch ripple stays inside the rounded corners.
    // Merging descendants lets accessibility services read the texts as one item.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .semantics(mergeDescendants = true) {}
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    )
    {
        // The memory and disk caches are both enabled, so the same URL is not fetched again while
        // it is still cached. Crop fills the card without distortion and may cut off the edges.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .data(backgroundImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            placeholder = backgroundPlaceholder,
            fallback = backgroundFallbackImage,
            error = backgroundErrorImage,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize()
        )

        // Like the image, this overlay uses matchParentSize, so it adds no size of its own.
        Box(modifier = Modifier
            .background(middleMaskGradient)
            .matchParentSize())

        // The 84dp top padding plus the text height and the 16dp bottom padding set the card's
        // height.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 84.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = departureAirport,
                    style = TextStyle(color = aiWhite, fontSize = 16.sp)
                )
                Image(painter = dividerIcon, contentDescription = null)
                Text(
                    text = destinationAirport,
                    style = TextStyle(color = aiWhite, fontSize = 16.sp)
                )
            }
            // Weight takes the width left after the route, and End alignment pushes the date to
            // the right edge.
            Text(
                text = date,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = TextStyle(color = aiWhite, fontSize = 16.sp)
            )
        }
    }
}
