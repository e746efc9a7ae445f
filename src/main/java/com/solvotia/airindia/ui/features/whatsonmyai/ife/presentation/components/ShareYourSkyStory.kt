/*
 * Renders a story card in which an optional title and optional subtitle sit over a cropped remote
 * image. ComposeShareYourStory measures the text column after layout and stores its height in
 * state, which sets the image box's top padding. Each new measurement therefore recomposes and
 * moves the image. On the first pass that height is 0.dp, so the image starts at the top.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.AiDarkMagenta
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTransparent

/**
 * Loads imageUrl through Coil with no content description and crops it to fill the size the
 * caller's modifier gives.
 */
@Composable
fun ComposeBackgroundImage(modifier: Modifier = Modifier, imageUrl: String?){
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.border(1.dp, AiTransparent, shape = RoundedCornerShape(12)),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun ComposeShareYourSkyStorySubTitleText(modifier: Modifier = Modifier, content: String){
    Text(text = content, color = AiTextBody,
        style = AITypography.current.bodyMedium,
        modifier = modifier)
}

@Composable
fun ComposeShareYourSkyStoryTitleText(modifier: Modifier = Modifier, title: String){
    // The gradient brush replaces a solid colour in the buttonPrimary style, blending from
    // AiButtonPrimaryBackground to AiDarkMagenta across the title.
    Text(
        text = title,
        modifier = modifier,
        style = AITypography.current.buttonPrimary.copy(
            brush = Brush.linearGradient(listOf(AiButtonPrimaryBackground, AiDarkMagenta))
        )
    )
}

@Composable
fun ComposeShareYourStory(modifier: Modifier = Modifier,
                          data: WhatsOnMyAIUIData.ShareYourStory){

    // The grey background and 16.dp padding go on a fresh Modifier, while the caller's modifier
    // goes to the inner Box.
    Box(modifier = Modifier
        .background(AiGreyG50)
        .padding(16.dp)) {
        Box(modifier = modifier) {
            val config = LocalConfiguration.current
            val localDensity = LocalDensity.current
            // Measured height of the text column, used to push the image below the title
            var textHeight by remember { mutableStateOf(0.dp) }

            val screenWidth = config.screenWidthDp.dp
            // Ties the image height to the screen width at a ratio of 1.76, so a 360.dp screen
            // gives an image about 204.5.dp tall.
            val imageHeight = screenWidth / 1.76f

            Box(modifier = Modifier.padding(top = textHeight), contentAlignment = Alignment.Center) {
                ComposeBackgroundImage(
                    modifier = Modifier
                        .width(screenWidth)
                        .height(imageHeight), imageUrl = data.imageUrl)
            }
            // Declared after the image box, so the Box draws the text column over the image.
            Column(modifier = Modifier
                .padding(start = 16.dp, end = 32.dp)
                .onGloballyPositioned {
                    // Subtracting 15.dp starts the image 15.dp above the column's bottom, so the
                    // two overlap. A column shorter than 15.dp gives 0.dp instead of a negative
                    // padding.
                    textHeight = with(localDensity) { it.size.height.toDp() }.minus(15.dp).coerceAtLeast(0.dp)
                },) {
                if (data.title != null) ComposeShareYourSkyStoryTitleText(title = data.title)
                // The 4.dp spacer comes only with the subtitle, so a title on its own has no
                // trailing gap.
                if (data.content != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    ComposeShareYourSkyStorySubTitleText(content = data.content)
                }
            }
        }
    }
}
