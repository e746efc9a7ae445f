/*
 * Draws a tappable card with a remote image stretched to fill it, a gradient layer over the image,
 * and a title of up to two lines on top. The three children are stacked in one Box in draw order,
 * so the gradient tints the image and the text sits above both. Taps go to onClick with no ripple.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * The card gets its size only from the caller's modifier, because the image and gradient use
 * matchParentSize and do not size the Box themselves.
 */
@Composable
fun AICustomCardWithCornerRadius(
    modifier: Modifier = Modifier,
    cardTitle:String,
    contentDescription: String = "",
    backgroundImageUrl: Any,
    onClick: () -> Unit = {},
    gradient: Brush,
    placeholderImage: Int = R.drawable.place_holder,
    textStyle: TextStyle = AITypography.current.subTitleSWide1,
    textColor: Color = AiWhite,
    textAlign: Alignment = Alignment.Center
) {

    Box(
        // Clickable without a ripple indication
        modifier = modifier.composed {
            // Inside composed, remember keeps the same interaction source across recompositions.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() }
        },
        contentAlignment = Alignment.Center
    ) {
        // The placeholder drawable shows while the image loads, when loading fails and when the
        // model is null.
        AsyncImage(
            model = backgroundImageUrl,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            placeholder = painterResource(id = placeholderImage),
            error = painterResource(id = placeholderImage),
            fallback = painterResource(id = placeholderImage),
            contentScale = ContentScale.FillBounds
        )

        Box(
            modifier = Modifier
                .background(brush = gradient)
                .matchParentSize()
        )

        // The 20 dp bottom padding keeps the title off the lower edge when textAlign is a bottom
        // alignment.
        Text(
            text = cardTitle,
            modifier = Modifier
                .padding(bottom = 20.dp)
                .align(textAlign),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle,
        )
    }
}
