/*
 * Draws a card with a grey padded frame around a cream gradient panel that holds a title and body
 * text, plus a row of image tiles laid over the panel's upper edge. The tile row and the panel
 * share one Box, so the row draws on top of the panel, which starts 88dp down. Each tile reports
 * its pixel size after layout. The card keeps the tallest height in state and pushes the panel
 * text down by 40% of it. That height is only known after a layout pass, so the first frame places
 * the text with no extra top padding, and a recomposition then moves it down.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.KidsZoneItem
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiCreamPrimary
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiRedGradientBase
import com.solvotia.airindia.ui.ui.theme.aiRedGradientPrimary
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark

@Composable
fun ComposeKidsZone(
    modifier: Modifier = Modifier,
    data: WhatsOnMyAIUIData.KidsZone
) {
    val density = LocalDensity.current
    // Starts at 0dp and only ever grows, so tiles that later shrink leave the padding at its
    // largest value.
    var kidsZoneItemHeight by remember { mutableStateOf(0.dp) }


    // The caller's modifier is not applied here but to the inner Box, so this grey frame and its
    // 16dp padding always wrap whatever size the caller sets.
    Box(
        modifier = Modifier
            .background(aiGreyG50, RectangleShape)
            .padding(16.dp)
    ) {
        // Box children stack in the order they are emitted, so the tile Row below draws over the
        // gradient panel.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            GradientBackground {
                Column(
                    modifier = Modifier.padding(horizontal = 24.5.dp)
                        .padding(top = kidsZoneItemHeight * 0.4f, bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    data.title?.let { title ->

                        KidsZoneTitleText(
                            title = title
                        )
                    }
                    // This spacer is emitted even when the title or content is null.
                    Spacer(modifier = Modifier.height(8.dp))
                    data.content?.let { content ->
                        KidsZoneSubTitleText(
                            content = content
                        )
                    }
                }
            }
            // With no items there is no Row, no callback ever fires, and the text keeps zero extra
            // top padding.
            data.items?.let { items ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    items.forEach {
                        // weight(1f) gives every tile an equal share of the row width, while each
                        // image stays at its fixed 100dp.
                        KidsZoneItem(
                            modifier = Modifier.weight(1f),
                            title = it.title,
                            image = it.image,
                            paddingTop = 0.dp,
                            titleImagePadding = 5.dp,
                            postRenderCallback = {
                                with(density) {
                                    // The reported size is in pixels and the density scope
                                    // converts it, for example 300px at density 2 becomes 150dp.
                                    val itemHeight = it.height.toDp()
                                    // Keep the tallest item height so the text leaves room for it
                                    if (itemHeight > kidsZoneItemHeight) {
                                        kidsZoneItemHeight = itemHeight
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun GradientBackground(child : @Composable () -> Unit){
    // Alpha is forced to 1 so the panel is opaque even if the theme colours carry transparency.
    val gradient = Brush.verticalGradient(
        colors = listOf(
            aiCream.copy(alpha = 1f),
            aiCreamPrimary.copy(alpha = 1f)
        )
    )
    // The 88dp top padding leaves a band above the panel where the upper part of the tiles shows
    // against the grey frame.
    Box(
        modifier = Modifier
            .padding(top = 88.dp)
            .fillMaxWidth()
            .background(
                brush = gradient,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 24.dp,
                    bottomEnd = 24.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        child()
    }
}

@Composable
fun KidsZoneItem(
    modifier: Modifier = Modifier,
    title: String?,
    image: String?,
    paddingTop: Dp = 0.dp,
    titleImagePadding: Dp = 0.dp,
    postRenderCallback: (IntSize) -> Unit = {}
) {
    // onGloballyPositioned runs after every layout of this Column. The size it passes covers the
    // top spacer, the image, the gap and the title together.
    return Column(
        modifier = modifier
            .onGloballyPositioned {
                postRenderCallback(it.size)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(paddingTop))
        AsyncImage(
            model = image,
            contentDescription = title,
            modifier = Modifier.size(100.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(titleImagePadding))
        // A null title renders as empty text. The text brush runs from the origin toward an
        // infinite offset, which spreads the red gradient diagonally across the text.
        Text(
            text = title ?: "",
            textAlign = TextAlign.Center,
            style = AITypography.current.buttonSmall.merge(
                TextStyle(
                    brush = Brush.linearGradient(
                        listOf(aiRedGradientBase, aiRedGradientPrimary),
                        start = Offset.Zero,
                        end = Offset.Infinite
                    )
                )
            )
        )
    }
}

@Composable
fun KidsZoneSubTitleText(modifier: Modifier = Modifier, content: String) {
    // The body style keeps the typography's bodyMedium settings and overrides only the colour.
    Text(
        text = content,
        modifier = modifier,
        style = AITypography.current.bodyMedium.merge(
            TextStyle(
                color = aiTextBody
            )
        )
    )
}

@Composable
fun KidsZoneTitleText(modifier: Modifier = Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier,
        style = AITypography.current.h6n.merge(
            TextStyle(
                color = aiTextHeadingDark,
                fontFamily = FontFamily(Font(R.font.vistara_display_light))
            )
        )
    )
}
