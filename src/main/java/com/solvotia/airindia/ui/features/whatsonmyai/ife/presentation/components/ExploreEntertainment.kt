/*
 * Shows a collapsible card that lists entertainment items, each with a framed remote image and
 * optional text. ExploreEntertainment sizes the image frames from the screen width, wraps
 * ExpandedBox in a Card, and hands it a body lambda that draws every item through Entertainment.
 * ExpandedBox keeps its own expanded flag, flips it on taps, reports the new value through its
 * callback, and only composes the body while expanded.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.Entertainment
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiGrayHeader
import com.solvotia.airindia.ui.ui.theme.aiLightBlue
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiShadow
import com.solvotia.airindia.ui.ui.theme.aiShadow10
import com.solvotia.airindia.ui.ui.theme.aiShadow20
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiTransparentGrey
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.shadow30

/**
 * Draws one item: an image frame of the caller's size, then an optional disclaimer banner, title
 * and content stacked below it.
 */
@Composable
fun Entertainment(
    modifier: Modifier,
    entertainment: Entertainment,
    imageWidth: Dp,
    imageHeight: Dp
) {
    // Padding comes before clip and background, so the rounded gradient is drawn inside the 16dp
    // margin rather than under it.
    Box(
        modifier = modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(32.dp))
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        aiGreyG50,
                        aiTransparentGrey
                    )
                )
            )
    ) {
        // The 4dp spacing applies between every child shown, so the title also gets 4dp on top of
        // its own 20dp spacer.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Inner image with padding
            Box(
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight)
                    .background(shadow30, RoundedCornerShape(8.dp))
                    .border(
                        width = 3.dp,
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                aiShadow20,
                                aiShadow10,
                                aiShadow
                            )
                        ),
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The image is 95% of the frame, then inset a further 6dp per side; for a 288 by
                // 161.28dp frame that leaves about 261.6 by 141.2dp. FillBounds stretches the
                // picture to that area without keeping its aspect ratio.
                AsyncImage(
                    model = entertainment.imageURL,
                    contentDescription = null,
                    modifier = Modifier
                        .width(imageWidth * 0.95f)
                        .height(imageHeight * 0.95f)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.FillBounds,
                    filterQuality = FilterQuality.High
                )
            }
            // A null, empty or whitespace-only disclaimer drops the whole banner, background
            // included.
            entertainment.disclaimer?.takeIf { it.isNotBlank() }?.let { disclaimer ->
                Row(
                    modifier = Modifier
                        .background(aiLightBlue, RoundedCornerShape(8.dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The outer row carries the blue background and the inner row the 8dp inset on
                    // every side, so the background extends past the icon and text.
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_info_blue),
                            contentDescription = null,
                        )
                        // The disclaimer text sits right of the icon with a 4dp gap.
                        Text(
                            text = disclaimer,
                            color = aiTextBody,
                            style = AITypography.current.bodyXS,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }
            }
            // With a null title neither the spacer nor the text is composed; an empty but non-null
            // title still adds the 20dp gap.
            entertainment.title?.let {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = it,
                    color = aiRed500,
                    style = AITypography.current.buttonLarge
                )
            }
            // Content is skipped when null and otherwise sits directly under the title.
            entertainment.content?.let {
                Text(
                    text = it,
                    color = aiTextBody,
                    style = AITypography.current.bodyMedium
                )
            }
        }
    }
}

/**
 * The flag is seeded from isInitiallyExpanded only on first composition; later changes to that
 * argument do not reset it.
 */
@Composable
fun ExpandedBox(
    accordionTitle: String,
    onExpansionToggle: (Boolean) -> Unit = {},
    accordionHeader: @Composable () -> Unit = {},
    accordionBody: @Composable () -> Unit = {},
    isInitiallyExpanded: Boolean = false
) {
    // State to control expansion
    var expanded by remember { mutableStateOf(isInitiallyExpanded) }

    // Animate the rotation of the chevron icon
    val rotationState by
    animateFloatAsState(
        targetValue = if (!expanded) 0f else 180f,
        label = ""
    )

    // animateContentSize animates the height change over 300ms when the divider and body are added
    // or removed.
    Column(
        modifier = Modifier
            .animateContentSize(
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
            )
            .background(aiWhite)
    ) {
        // Header with chevron icon
        Column(
            modifier = Modifier
                .background(aiGrayHeader)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The flag is flipped before the callback runs, so the caller receives the new
                    // state, true after opening.
                    expanded = !expanded
                    onExpansionToggle(expanded)
                }
        ) {
            // The white row covers the grey header background, so the grey only shows behind
            // whatever accordionHeader draws.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(aiWhite),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(12.dp))
                // Weight 1 lets the title take all width left over, pushing the chevron to the end
                // of the row.
                Text(
                    text = accordionTitle,
                    modifier = Modifier.weight(1f),
                    color = aiTextHeading,
                    style = AITypography.current.subtitleLN
                )
                // The 5dp gap keeps a long title off the chevron button.
                Spacer(modifier = Modifier.width(5.dp))
                // The button handles its own taps, so a tap on the chevron runs this onClick
                // instead of the Column's clickable and toggles once.
                IconButton(
                    onClick = {
                        expanded = !expanded
                        onExpansionToggle(expanded)
                    }
                ) {
                    // The rotation animates between 0 when collapsed and 180 degrees when
                    // expanded, turning the down chevron upward.
                    AsyncImage(
                        model = R.drawable.ic_chevron_down,
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(rotationState)
                    )
                }
            }
            // accordionHeader is shown whether or not the box is expanded, and sits inside the
            // clickable area.
            accordionHeader()
        }

        // Expanded section
        if (expanded) {
            // The 1dp divider appears only while expanded, separating the header from the body.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(aiGreyG50)
            )
            // The body leaves the composition when collapsed, so any state remembered inside it is
            // lost on the next expand.
            accordionBody()
        }
    }
}

/**
 * The outer section of the feature, whose expand and collapse events go to onExpanded.
 */
@Composable
fun ExploreEntertainment(
    modifier: Modifier = Modifier,
    title: String?,
    items: List<Entertainment>?,
    onExpanded: (Boolean) -> Unit
) {
    // Width is read from the configuration, so the frames follow screen width changes such as
    // rotation.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Frames are four fifths of the screen width; a 360dp screen gives 288dp.
    val boxWidth = (screenWidth.toFloat() * (4f / 5f)).dp
    // 0.56 of the width is close to a 16:9 ratio; 288dp becomes 161.28dp.
    val boxHeight = boxWidth * 0.56f

    // Full width with wrapped height, so the section grows as the accordion opens.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(aiGreyG50)
            .padding(16.dp),
    ) {
        // The card gives the accordion 4dp rounded corners and a 2dp shadow.
        Card(
            shape = RoundedCornerShape(4.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // A null title shows an empty header, and null items leave the opened body empty apart
            // from the divider.
            ExpandedBox(
                accordionTitle = title ?: "",
                onExpansionToggle = onExpanded,
                accordionHeader = {},
                accordionBody = {
                    items?.forEach { entertainment ->
                        Entertainment(Modifier, entertainment, boxWidth, boxHeight)
                    }
                },
                isInitiallyExpanded = false
            )
        }
    }
}
