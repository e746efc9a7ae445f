/*
 * Renders an "Explore India" carousel in which each page shows an image, an uppercase title and a
 * two-line description. ExploreIndiaParallax derives page padding from the screen width, hosts a
 * HorizontalPager whose page index is wrapped onto the list with a modulo, and passes its
 * PagerState down to every ExploreIndiaItem. Each item reads its own distance from the scroll
 * position out of that shared state and turns it into an image shift, a shrink and a loss of
 * colour. A LaunchedEffect moves the pager to its middle page and records this in the caller's
 * flag.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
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
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiRed600Brand
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.math.abs

/**
 * Draws one page; a null model gives the drawable image and empty texts, and clicks on it do
 * nothing.
 */
@Composable
fun ExploreIndiaItem(
    model: ExploreIndiaModel?,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    page: Int,
    onItemClick: (ExploreIndiaModel) -> Unit = {},
    screenWidth: Dp
) {
    // Offset of this page from the current scroll position; 0 when it cannot be read
    val offsetFraction = remember(pagerState, page) {
        // The page is kept within 0 to pageCount - 1, and an empty pager uses 0 to 0. The result
        // is negated, so with page 3 settled, page 4 gives -1 and page 2 gives 1.
        derivedStateOf {
            try {
                val pageCount = pagerState.pageCount
                val targetPage = page.coerceIn(0, if (pageCount > 0) pageCount - 1 else 0)
                -pagerState.getOffsetDistanceInPages(targetPage).toFloat()
            } catch (_: Exception) {
                // A failed read gives 0, which draws the page as if centred: full size, full
                // colour and no shift.
                0f
            }
        }
    }

    // Horizontal parallax shift of the image
    val parallaxOffset by remember(offsetFraction, screenWidth) {
        derivedStateOf {
            // Example: an offset of -1 on a 360 dp screen gives -360, applied as translationX on
            // the image.
            offsetFraction.value * screenWidth.value
        }
    }

    val scale by remember(offsetFraction) {
        derivedStateOf {
            // Unclamped: offset 0 gives 1.0, 0.5 gives 0.95, and 2 gives 0.8.
            1f - abs(offsetFraction.value) * 0.1f
        }
    }

    // Desaturate the image as the page moves away from the centre
    val colorFilter by remember(offsetFraction) {
        derivedStateOf {
            // Clamping keeps the saturation between 0 and 1: an offset of 0.5 gives half
            // saturation, and any offset of 1 or more gives greyscale.
            val clampedOffset = offsetFraction.value.coerceIn(-1f, 1f)
            ColorFilter.colorMatrix(ColorMatrix().apply {
                setToSaturation(1f - abs(clampedOffset))
            })
        }
    }

    Column(
        modifier = modifier
            .padding(4.dp)
            .scale(scale)
            .composed {
                // Inside composed, the remembered interaction source keeps the same instance
                // across recompositions, and a null indication draws no ripple on click.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // A null model never reaches onItemClick.
                    model?.let {
                        onItemClick(it)
                    }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val thumbnailImage = model?.thumbnailImage
        // A null model or title falls back to an empty string.
        val titleUpper = model?.title?.uppercase() ?: ""
        val shortDescription = model?.shortDescription ?: ""

        // Loading, failure and a null image all show the same drawable. The aspect ratio sets the
        // height to width / 1.2571429.
        AsyncImage(
            model = thumbnailImage,
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1.2571429f)
                .clip(RoundedCornerShape(24.dp))
                .graphicsLayer {
                    // The offset is read inside the graphicsLayer block, so it is read when the
                    // layer is drawn.
                    translationX = parallaxOffset
                },
            placeholder = painterResource(id = R.drawable.ic_explore_india),
            error = painterResource(id = R.drawable.ic_explore_india),
            fallback = painterResource(id = R.drawable.ic_explore_india),
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )

        Spacer(Modifier.height(24.dp))

        Text(
            text = titleUpper,
            modifier = modifier.fillMaxWidth().wrapContentWidth(Alignment.Start),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = aITypography.current.h5
        )

        Spacer(Modifier.height(8.dp))

        // Setting both minLines and maxLines to 2 gives every description the same height, however
        // long its text.
        Text(
            text = shortDescription,
            modifier = modifier.fillMaxWidth().wrapContentWidth(Alignment.Start),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = aITypography.current.bodyMedium
        )
    }
}

/**
 * Shows the red header above the pager; the caller owns the PagerState and the scroll flag.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExploreIndiaParallax(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    exploreIndiaList: List<ExploreIndiaModel>,
    isInfinityScrollDone: MutableState<Boolean>,
    onItemClick : (ExploreIndiaModel) -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    // The width is read again only when the configuration changes, for example on rotation.
    val screenWidth = remember(configuration) {
        configuration.screenWidthDp.dp
    }

    val pageWidth = remember(screenWidth) {
        // Example: a 360 dp screen gives a page width of about 315.8 dp and about 22.1 dp of
        // padding on each side.
        screenWidth / 1.14f
    }

    val horizontalPadding = remember(pageWidth) {
        pageWidth * 0.07f
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.lbl_explore_india),
            modifier = Modifier.padding(bottom = 8.dp),
            color = aiRed600Brand,
            textAlign = TextAlign.Center,
            style = aITypography.current.subTitleSWide
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding)
        ) { pageValue ->
            ExploreIndiaItem(
                model = exploreIndiaList.getOrNull(pageValue % exploreIndiaList.size),
                pagerState = pagerState,
                modifier = Modifier.fillMaxWidth(),
                page = pageValue,
                onItemClick = onItemClick,
                screenWidth = screenWidth
            )
        }
    }

    // Jump once to the middle page so the list can be scrolled both ways
    LaunchedEffect(isInfinityScrollDone.value) {
        // Pagers with two pages or fewer are left as they are. With 1001 pages the pager jumps to
        // page 500. Setting the flag restarts the effect, but the check then fails, so the jump
        // happens only while the flag is false.
        if (!isInfinityScrollDone.value && pagerState.pageCount > 2) {
            pagerState.scrollToPage(pagerState.pageCount / 2)
            isInfinityScrollDone.value = true
        }
    }
}
