/*
 * Draws a tappable destination tile with a circular image loaded from a URL above a heading-styled
 * caption. The image uses the placeholder while loading, the error painter when loading fails, and
 * the fallback painter when the URL is null. The defaults chain, so passing only placeholderImage
 * covers all three states.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextHeading

/**
 * If null is passed for fallbackImage or errorImage, that state gets no painter.
 */
@Composable
fun DestinationStoryCard(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    placeholderImage: Painter,
    fallbackImage: Painter? = placeholderImage,
    errorImage: Painter? = fallbackImage,
    text: String,
    onClick: () -> Unit = {}
) {

    // The same 4 dp pads the 64 dp image box and separates the caption. This makes the visible
    // circle 56 dp across, since 64 minus 4 on each side is 56.
    val verticalPadding = 4.dp
    // Merging descendants makes the tile one accessibility element, and because the image has no
    // description, the caption is what gets read. The click shows no ripple.
    val composedModifier = with(ExtensionFunctions) {
        modifier
            .semantics(mergeDescendants = true) {}
            .noRippleClickable {
                onClick.invoke()
            }
    }
    Column(
        modifier = composedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before clip, so the circle is cut from the padded 56 dp area, and Crop
        // fills it.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .padding(verticalPadding)
                .clip(shape = CircleShape),
            placeholder = placeholderImage,
            error = errorImage,
            fallback = fallbackImage,
            contentScale = ContentScale.Crop
        )

        Text(
            text = text,
            modifier = Modifier.padding(top = verticalPadding),
            color = aiTextHeading,
            style = AITypography.current.textHeading
        )
    }
}
