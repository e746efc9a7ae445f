/*
 * Shows an "EXPLORE INDIA" heading above a swipeable carousel of cards that wraps around in both
 * directions. Each card has an image, an uppercased title and a short description. The pager is
 * told it has a huge number of pages, and each page maps back onto the items list by modulo, so
 * the cards repeat without end. Each page reads the shared pager state to shrink itself as it
 * moves away from the centre. Tapping a card's image passes the matching item to onItemClick.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiRed600Brand
import kotlin.math.absoluteValue

@OptIn(
    ExperimentalFoundationApi::class
)
@Composable
fun ExploreIndiaSlider(
    modifier: Modifier = Modifier,
    pagerPaddingValues: PaddingValues = PaddingValues(
        horizontal = 26.dp
    ),
    imageCornerRadius: Dp = 16.dp,
    items: List<ExploreIndiaModel>,
    onItemClick: (ExploreIndiaModel) -> Unit = {}
) {

    // The pager reports Int.MAX_VALUE pages, but there are only items.size distinct cards. The
    // start page is Int.MAX_VALUE / 2, which is 1073741823. With three items, 1073741823 % 3 is 0,
    // so the first card shown is items[0].
    val infiniteCount = Int.MAX_VALUE
    // Start in the middle of the virtual page range so the slider can be swiped both ways
    val pagerState = rememberPagerState(
        initialPage = Int.MAX_VALUE / 2,
        pageCount = { infiniteCount }
    )
    // The heading sits above the pager, and the caller's modifier applies to both.
    Column(modifier = modifier) {
        Text(
            text = "EXPLORE INDIA",
            color = AiRed600Brand,
            textAlign = TextAlign.Center,
            style = AITypography.current.subTitleSWide
        )
        // weight(1f) gives the pager all the width the Row has.
        Row(modifier = Modifier.fillMaxWidth()) {
            // contentPadding insets the centred page, so the edges of the cards on either side
            // stay visible. Those side cards are the ones the scale effect shrinks.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                contentPadding = pagerPaddingValues
            ) { page ->
                // Distance of this page from the current scroll position, drives the scale effect
                val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                // An offset of 0 gives 1.0, an offset of 0.5 gives 0.925, and an offset of 1
                // or more gives 0.85.
                val scaleFactor = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f) * (1f - 0.85f)

                // Pages repeat over the items list to make the slider endless
                val thumbnailImage = items[page % items.size].thumbnailImage
                // items must not be empty, because page % 0 throws an ArithmeticException. A null
                // title stays null through ?.uppercase() and is replaced with empty text below.
                val title = items[page % items.size].title?.uppercase()
                val shortDescription = items[page % items.size].shortDescription

                // The image sits above the text block, and only the image is scaled.
                Column {
                    // graphicsLayer scales the card only when it is drawn, so its layout size
                    // stays fixed and the cards next to it do not shift. Padding comes before
                    // clip, so the rounded corners cut the image rather than the gap around it.
                    Box(
                        modifier = Modifier
                            .graphicsLayer {
                                scaleX = scaleFactor
                                scaleY = scaleFactor
                            }
                            .padding(10.dp)
                            .clip(RoundedCornerShape(imageCornerRadius))
                    ) {
                        // The same drawable is used for placeholder, error and fallback. The card
                        // shows it while loading, when loading fails and when the model is null.
                        AsyncImage(
                            model = thumbnailImage,
                            contentDescription = null,
                            modifier = Modifier
                                .width(400.dp)
                                .height(240.dp)
                                .clickable {
                                    // The index is worked out again from page, so the item passed
                                    // on is the one this card shows.
                                    onItemClick(items[page % items.size])
                                },
                            placeholder = painterResource(id = 2131232117),
                            error = painterResource(id = 2131232117),
                            fallback = painterResource(id = 2131232117),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Null text is shown as an empty string, so both Text slots always appear.
                    Column(modifier = Modifier.padding(horizontal = 26.dp)) {
                        Text(
                            text = title ?: "",
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AITypography.current.h5
                        )
                        Text(
                            text = shortDescription ?: "",
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AITypography.current.bodyMedium
                        )
                    }
                }
            }
        }
    }
}
