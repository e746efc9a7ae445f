/*
 * Renders a "What's new" carousel: a red section title above a horizontal pager whose pages map
 * onto the list by modulo, so the list repeats as the user swipes. A one-time launched effect
 * jumps the pager to its middle page and records this in the caller-owned flag, so the jump is not
 * repeated on later compositions. Each card reads the shared pager state to find how far it sits
 * from the settled position. From that one fraction it computes an image slide, a shrink and a
 * loss of colour. Tapping a card passes its item back through the callback.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRed500
import kotlin.math.abs

@Composable
fun WhatsNewItemIndiaParallax(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    whatsNewList: List<WhatNewResponse.Data.WhatsnewList.WhatsnewListItem>,
    isInfinityScrollDone: MutableState<Boolean>,
    onItemClick: (item: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem) -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    val screenWidth = remember(configuration) { configuration.screenWidthDp.dp }
    // The pager's side padding comes from the screen width. On a 360dp screen the page width is
    // 360 / 1.14 ≈ 315.8dp and the padding is 7% of that, about 22.1dp on each side, which leaves
    // the neighbouring cards partly visible.
    val pageWidth = remember(screenWidth) { screenWidth / 1.14f }
    val currentPageOffset = remember(pageWidth) { pageWidth * 0.07f }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Section title
        Text(
            modifier = Modifier
                .padding(bottom = 8.dp),
            text = stringResource(R.string.whats_new).uppercase(),
            color = aiRed500,
            textAlign = TextAlign.Center,
            style = AITypography.current.subTitleSWide
        )
        // HorizontalPager to display items of whatsNewList
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth(),
            // You can increase the content padding to define sliding effect
            contentPadding = PaddingValues(horizontal = currentPageOffset),
            pageSize = PageSize.Fill
        ) { pagerPage ->
            WhatsNewItem(
                modifier = Modifier.fillMaxWidth(),
                page = pagerPage,
                pagerState = pagerState,
                item = whatsNewList.getOrNull(pagerPage % whatsNewList.size),
                onItemClick = onItemClick,
                screenWidth = screenWidth
            )
        }
    }

    // Keyed on the flag, so this runs again only when the flag changes. When the flag is false it
    // jumps to the middle page, e.g. page 500 of 1000 pages, which with four items shows item 500
    // % 4 = 0 and leaves room to swipe both ways. It then sets the flag so later runs do nothing.
    LaunchedEffect(key1 = isInfinityScrollDone.value) {
        if (!isInfinityScrollDone.value) {
            pagerState.scrollToPage(pagerState.pageCount / 2)
            isInfinityScrollDone.value = true
        }
    }

}

@Composable
fun WhatsNewItem(
    item: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem?,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    page: Int,
    onItemClick: (item: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem) -> Unit = {},
    screenWidth: Dp
) {
    // Negated distance, in pages, of this page from the pager's current scroll position. It is 0
    // when the page is settled in view and grows by one for each page away. The page index is
    // clamped into the pager's range first, and any exception yields 0, which draws the card as if
    // it were settled.
    val offsetFraction = remember(pagerState, page) {
        derivedStateOf {
            try {
                val totalPages = pagerState.pageCount
                val safePage = page.coerceIn(0, if (totalPages > 0) totalPages - 1 else 0)
                -pagerState.getOffsetDistanceInPages(safePage)
            } catch (e: Exception) {
                0f
            }
        }
    }

    // Slides the image sideways by the offset fraction times the numeric screen width. Half a page
    // away on a 360dp screen this gives 0.5 × 360 = 180, in the sign of the fraction.
    // graphicsLayer moves only the drawn image, not its layout slot.
    val parallaxOffset by remember(offsetFraction, screenWidth) {
        derivedStateOf { offsetFraction.value * screenWidth.value }
    }

    // Keyed like offsetFraction, so a new offset state also gets a new scale state. The distance
    // is not clamped here: two pages away the scale is 1 − 2 × 0.1 = 0.8.
    val scale by remember(pagerState, page) {
        derivedStateOf {
            // 1.0 when the page is settled, falling linearly to 0.9 one full page away.
            1f - abs(offsetFraction.value) * 0.1f
        }
    }

    // Saturation is one minus the clamped distance. The card is in full colour when settled, at
    // 0.75 saturation a quarter page away, and fully grey at one page or more.
    val colorFilter by remember(pagerState, page) {
        derivedStateOf {
            val saturation = 1f - abs(offsetFraction.value.coerceIn(-1f, 1f))
            val matrix = ColorMatrix()
            matrix.setToSaturation(saturation)
            ColorFilter.colorMatrix(matrix)
        }
    }
    Column(
        modifier = modifier
            .padding(4.dp)
            .scale(scale)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    if (item != null) {
                        onItemClick(item)
                    }
                }
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil shows the same placeholder drawable while the image loads, when the load fails and
        // when the URL is null.
        val imgUrl = AIUtils.getImageUrl(item?.image?.path)
        // title holds a string resource id, which is looked up and upper-cased like the section
        // title.
        val title = stringResource(item?.title ?: 0).uppercase()
        // The built-in items carry no short description; they show none.
        val description = item?.shortDescription?.let { stringResource(it) }.orEmpty()
        // Image with full width and aspect ratio
        AsyncImage(
            model = imgUrl,
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1.2571429f)
                .clip(RoundedCornerShape(24.dp))
                .graphicsLayer { translationX = parallaxOffset },
            placeholder = painterResource(R.drawable.placeholder_img_4by3),
            error = painterResource(R.drawable.placeholder_img_4by3),
            fallback = painterResource(R.drawable.placeholder_img_4by3),
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = title,
            modifier = modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AITypography.current.h5
        )
        Spacer(modifier = Modifier.height(8.dp))
        // minLines = 2 reserves two lines even for an empty description, so every card in the
        // pager keeps the same height.
        Text(
            text = description,
            modifier = modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = AITypography.current.bodyMedium
        )
    }
}
