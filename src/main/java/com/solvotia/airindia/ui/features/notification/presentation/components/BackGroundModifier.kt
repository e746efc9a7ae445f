/*
 * Fills the available width and height with a solid colour, optionally covers the whole area with
 * a cropped, optionally tinted drawable, then draws the caller's content on top. Children stack in
 * declaration order inside one Box, so the image always lies beneath the content.
 */
package com.solvotia.airindia.ui.features.notification.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.ui.ui.theme.AiWhite

@Composable
fun BackGroundModifier(
    modifier: Modifier = Modifier,
    backgroundDrawable: Int? = null,
    backgroundColor: Color = AiWhite,
    colorFilter: ColorFilter? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // painted colour and leaves an unpainted margin.
    Box(
        modifier = modifier
            .background(color = backgroundColor, shape = RectangleShape)
            .fillMaxWidth(1f)
            .fillMaxHeight(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        // With no drawable only the colour shows; a non-null value goes straight to
        // painterResource, so it must name a drawable resource.
        if (backgroundDrawable != null) {
            // Crop keeps the aspect ratio and scales the image to cover the whole box, clipping
            // overflow; a null contentDescription marks it as decorative.
            Image(
                painter = painterResource(id = backgroundDrawable),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(1f),
                contentScale = ContentScale.Crop,
                colorFilter = colorFilter
            )
        }
        // Content runs in BoxScope after the image, so it draws above it and can use align.
        content()
    }
}
