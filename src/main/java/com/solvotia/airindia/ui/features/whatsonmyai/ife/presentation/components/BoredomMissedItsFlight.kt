/*
 * Renders a promotional block: a remote background image sized from the screen width, with a
 * translucent white card of optional title and body text overlapping it from halfway down, and a
 * fixed plane drawable pinned to the card area's top-right. ComposeBoredomJustMissedItsFlight
 * takes the image URL, title and content from the UI data and passes the URL to BackgroundImage
 * and the text to Content. Every size is derived from LocalConfiguration's screenWidthDp, so the
 * layout scales with the device width rather than with the image's own size.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
private fun BackgroundImage(imageUrl: String?, width: Dp, height: Dp) {
    // One drawable serves as placeholder, error and fallback, so loading, a failed load and a null
    // URL (Coil's fallback case) all show the same image.
    val placeHolderImageId = R.drawable.placeholer_images
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier.width(width = width).height(height),
        placeholder = painterResource(placeHolderImageId),
        error = painterResource(placeHolderImageId),
        fallback = painterResource(placeHolderImageId),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun ComposeBoredomJustMissedItsFlight(data: WhatsOnMyAIUIData.BoredomJustMissedItsFlight) {
    // Worked example: on a 400dp-wide screen the image is 400dp wide and 388dp tall, and the
    // spacer below pushes the card down by 194dp.
    val width = LocalConfiguration.current.screenWidthDp.toFloat()
    val imageRatio = 0.97f
    val imageHeight = width * imageRatio

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is emitted before the Column in the same Box, so the card is drawn over it
        // rather than beside it.
        BackgroundImage(data.image, width.dp, imageHeight.dp)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content card starts halfway down the background image
            Spacer(modifier = Modifier.height((imageHeight / 2).dp))

            val contentModifier = Modifier
            Content(
                contentModifier,
                data.title,
                data.content
            )
        }
    }

}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    title: String?,
    content: String?
) {
    // This holds half the screen width despite its name. On a 400dp screen it is 200, giving a
    // 140x124dp plane, a 50dp end padding and a 150dp title width.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat() / 2
    val planeImageWidth = screenWidthDp * 0.7f
    val planeImageHeight = screenWidthDp * 0.62f
    val spacer = screenWidthDp * 0.25f

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart

    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(10.dp))
            Surface(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                shape = RoundedCornerShape(12.dp),
                color = aiWhite.copy(alpha = 0.8f)
            ) {
                Column(
                    modifier = Modifier.padding(18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is limited to 0.75 of half the screen, which is 37.5% of the full
                    // width, so a long title wraps early instead of spanning the whole card.
                    title?.let { title -> TitleText(modifier = Modifier.width((screenWidthDp * 0.75f).dp), title = title) }

                    // The gap is placed inside the let, so when content is null no trailing space
                    // is added under the title.
                    content?.let { content ->
                        Spacer(modifier = Modifier.height(10.dp))
                        SubTitleText(content = content)
                    }
                }
            }
        }
        // This Box is a later sibling of the text Column, so the plane is drawn on top of the
        // card. It is aligned to the outer Box's top-end and inset by a quarter of the half-width.
        Box(
            modifier = Modifier.align(Alignment.TopEnd).padding(end = spacer.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PaperPlaneImage(
                modifier = Modifier
                    .width(planeImageWidth.dp)
                    .height(planeImageHeight.dp)
            )
        }
    }
}

@Composable
private fun PaperPlaneImage(
    modifier: Modifier = Modifier,
) {
    // FillWidth scales the drawable to the width the caller sets. If the caller's height does not
    // match the drawable's aspect ratio, the image is cropped or leaves empty space.
    Image(
        painter = painterResource(R.drawable.comet_with_white_background),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun SubTitleText(
    modifier: Modifier = Modifier,
    content: String
) {
    // Only colour, size, line height, spacing and weight are overridden; other attributes come
    // from the theme's bodyMediumRegular.
    Text(
        text = content,
        modifier = modifier,
        style = aITypography.current.bodyMediumRegular.copy(
            color = aiTextBody,
            fontSize = 14.sp,
            lineHeight = 19.6.sp,
            letterSpacing = 0.25.sp,
            fontWeight = FontWeight.Normal
        )
    )
}

@Composable
private fun TitleText(
    modifier: Modifier = Modifier,
    title: String
) {
    // The title uses the same base style as the body, made bold and larger at 18sp.
    Text(
        modifier = modifier,
        text = title,
        style = aITypography.current.bodyMediumRegular.copy(
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            lineHeight = 22.5.sp,
            color = aiGreyG900
        )
    )
}
