/*
 * Builds the in-flight entertainment screen: a gradient background with a dot grid, an optional
 * video thumbnail shown as a framed tablet with a blurred, faded copy beneath it, and below that
 * the title, text, two category rows and a poster carousel. ComposeIFEContents sizes the thumbnail
 * from the screen width and pushes the rest of the content down by that height. IFEDatas collects
 * the category, subcategory, selection and image flows from IFEContentsDataManager. Taps go to the
 * manager first and then to the caller's callbacks. MoviesPageView scales, fades and shifts each
 * pager page by its distance from the current page.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.IFEContentsDataManager
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiGoldBorder
import com.solvotia.airindia.ui.ui.theme.AiGoldBorderDark
import com.solvotia.airindia.ui.ui.theme.AiGreyC63
import com.solvotia.airindia.ui.ui.theme.AiGreyC75
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.AiYellowR65
import kotlin.math.absoluteValue

@Composable
fun ComposeIFEContents(
    modifier: Modifier = Modifier,
    data: WhatsOnMyAIUIData.IFEContents,
    onPlayClicked: (String) -> Unit,
    onCategorySelected: (String) -> Unit,
    onSubCategorySelected: (String) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Width is in dp as a Float. On a 400dp-wide screen it is 320, and with the 1.39 ratio below
    // the height becomes about 230.2.
    val imageWidth = configuration.screenWidthDp * 0.8f  // 80% of screen width
    val aspectRatio = 1.39
    // Dividing the Float width by the Double ratio yields a Double, so the result is converted
    // back to Float for the dp sizes used below.
    val imageHeight = (imageWidth / aspectRatio).toFloat()


    // The radial gradient fills the whole Box, and the dot grid is drawn first so the tablet and
    // the content column layer above it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.radialGradient(
                    listOf(
                        AiGreyC63,
                        AiGreyC75
                    )
                )
            )
    ) {
        //Background Dots Grid
        BackgroundDotsGrid()

        // Without a thumbnail URL the tablet is not composed, and the padding on the content below
        // also checks for null, so the content then starts at the top.
        val videoThumbNail = data.videoThumbNailUrl
        // The play button is shown only when a video URL exists, and the click handler reads the
        // URL again and forwards it only if it is non-null, so the caller never receives null.
        videoThumbNail?.let { videoThumbNail ->
            val isVideoUrlAvailable = data.videoUrl != null
            //Movie Tablet Structure
            MovieTabletAndReflection(
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                imagePath = videoThumbNail,
                onPlayClicked = {
                    val videoUrl = data.videoUrl
                    if (videoUrl != null)
                        onPlayClicked(videoUrl)
                },
                showPlayButton = isVideoUrlAvailable
            )
        }
        // Top padding equal to the thumbnail height makes the text and rows start below the tablet
        // area.
        IFEDatas(
            modifier = Modifier
                .padding(top = if (videoThumbNail != null) imageHeight.dp else 0.dp),
            title = data.title,
            content = data.content,
            dataManager = data.contents,
            onCategorySelected = onCategorySelected,
            onSubCategorySelected = onSubCategorySelected
        )
    }
}

@Composable
fun IFEDatas(
    modifier: Modifier = Modifier,
    title: String?,
    content: String?,
    dataManager: IFEContentsDataManager,
    onCategorySelected: (String) -> Unit,
    onSubCategorySelected: (String) -> Unit
) {
    // Each value comes from a flow through lifecycle-aware collection, so changes made in the data
    // manager recompose this screen while its lifecycle is at least started.
    val categoriesList by dataManager.categoriesListForUIState.collectAsStateWithLifecycle()
    val selectedKey by dataManager.selectedCategoryState.collectAsStateWithLifecycle()

    val subCategoriesList by dataManager.subCategoriesListForUIState.collectAsStateWithLifecycle()
    val selectedSubCategory by dataManager.selectedSubCategoryState.collectAsStateWithLifecycle()
    val imagesList by dataManager.imagesForUIState.collectAsStateWithLifecycle()

    // The page count is a lambda that reads imagesList, so the pager picks up a new count whenever
    // the collected list changes. An empty list gives zero pages.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { imagesList.size })

    // Return to the first page whenever the selection changes
    LaunchedEffect(selectedKey, selectedSubCategory) {
        // The effect is keyed on both selections, so it also runs on first composition, when page
        // 0 is already current. Each later change cancels and restarts it, scrolling back to the
        // first page.
        pagerState.animateScrollToPage(0)
    }

    Column(
        modifier = modifier
    ) {
        IfeContents(
            modifier = Modifier.padding(32.dp),
            title = title,
            content = content
        )

        // Taps update the data manager first and then notify the caller. Both receive the raw
        // category string rather than the uppercased label.
        ContentCategories(
            values = categoriesList,
            selectedCategory = selectedKey,
            onCategorySelected = {
                dataManager.onCategoryChanged(it)
                onCategorySelected(it)
            }
        )

        Spacer(modifier = Modifier.height(32.dp))

        EntertainmentCategories(
            values = subCategoriesList,
            selectedCategory = selectedSubCategory,
            onCategorySelected = {
                dataManager.onSubCategoryChanged(it)
                onSubCategorySelected(it)
            }
        )

        // The spacer and carousel are added only when there are images, so an empty list leaves
        // just the trailing 32dp spacer.
        if (imagesList.isNotEmpty()) {
            Spacer(modifier = Modifier.height(32.dp))
            MoviesPageView(
                modifier = Modifier
                    .padding(horizontal = 10.dp),
                carousalItemsList = imagesList,
                pagerState = pagerState
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun MovieTabletAndReflection(
    modifier: Modifier = Modifier,
    imageWidth: Float,
    imageHeight: Float,
    imagePath: String,
    onPlayClicked: () -> Unit,
    showPlayButton: Boolean
) {
    // Half the image height sizes both the white band behind the tablet and the blurred copy. With
    // a 230.2dp image height that is 115.1.
    val imageSizeHalf = imageHeight / 2

    Box(
        modifier = modifier
    ) {
        // This Surface has no content. It draws a white band across the full width, 10dp taller
        // than half the image, behind the top of the tablet.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height((10 + imageSizeHalf).dp)
                .background(AiWhite, RectangleShape)
        ) {
        }

        // The Column stacks the tablet and the blurred copy vertically and centres them
        // horizontally. It draws over the white band because it comes later in the Box.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MovieTablet(
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                imagePath = imagePath,
                onPlayClicked = onPlayClicked,
                showPlayButton = showPlayButton
            )

            //Image Reflection
            MirrorImage {
                // The copy is half the image height, cropped to fill, blurred by 20dp in both
                // directions with unbounded edges and drawn at 0.2 alpha, so it shows as a faint
                // glow under the tablet.
                AsyncImage(
                    modifier = Modifier
                        .size(imageWidth.dp, imageSizeHalf.dp)
                        .blur(20.dp, 20.dp, BlurredEdgeTreatment.Unbounded)
                        .clip(RoundedCornerShape(8.dp)),
                    model = imagePath,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    alpha = 0.2f
                )
            }
        }
    }
}

@Composable
fun MovieTablet(
    modifier: Modifier = Modifier,
    imageWidth: Float,
    imageHeight: Float,
    imagePath: String,
    onPlayClicked: () -> Unit,
    showPlayButton: Boolean
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // The dark frame is drawn first and is 10dp larger in each dimension than the image. With
        // both centred, it shows a 5dp border on every side: a 320 by 230.2 image gets a 330 by
        // 240.2 frame.
        Box(
            modifier = Modifier
                .size((imageWidth + 10).dp, (10 + imageHeight).dp)
                .background(AiDark, RoundedCornerShape(12.dp))
        )

        Box(
            modifier = Modifier
                .size(imageWidth.dp, imageHeight.dp)
                .clip(RoundedCornerShape(3.75.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Fit keeps the whole thumbnail visible inside the clipped box, so a thumbnail whose
            // ratio differs from 1.39 leaves empty space rather than being cropped.
            AsyncImage(
                modifier = Modifier.fillMaxWidth(),
                model = imagePath,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )

            if (showPlayButton) {
                // The 70dp half-transparent white circle sits centred over the image. The with
                // block brings noRippleClickable from ExtensionFunctions into scope, so taps on it
                // show no ripple.
                Box(
                    modifier = with(ExtensionFunctions) {
                        Modifier
                            .size(70.dp)
                            .background(AiWhite.copy(alpha = 0.5f), CircleShape)
                            .noRippleClickable { onPlayClicked() }
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.playbutton),
                        contentDescription = null,
                        tint = AiWhite
                    )
                }
            }
        }
    }
}

@Composable
fun BackgroundDotsGrid(
    modifier: Modifier = Modifier
) {
    // FillWidth scales the drawable to the full width and lets its height follow the drawable's
    // own proportions.
    Image(
        modifier = modifier.fillMaxWidth(),
        painter = painterResource(R.drawable.bg_dots_grid),
        contentDescription = null,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun ContentCategories(
    modifier: Modifier = Modifier,
    values: List<String>,
    selectedCategory: String?,
    onCategorySelected: (String) -> Unit
) {
    LazyRow(
        modifier = modifier
    ) {
        // The leading and trailing 40dp spacers are list items, so the first and last categories
        // scroll in from the same inset that the subcategory row uses as padding.
        item {
            Spacer(
                modifier = Modifier.width(40.dp)
            )
        }
        // Selection is decided by equality with the raw string, and the callback receives that
        // original string even though the shown title is uppercased. Unlike the subcategory row,
        // this row uses clickable, which shows a ripple.
        itemsIndexed(values) { index, item ->
            EntertainmentCategoryItem(
                modifier = Modifier
                    .clickable {
                        onCategorySelected(item)
                    },
                isSelected = selectedCategory == item,
                title = item.uppercase()
            )
        }
        item {
            Spacer(
                modifier = Modifier.width(40.dp)
            )
        }
    }
}

@Composable
fun EntertainmentCategories(
    modifier: Modifier = Modifier,
    values: List<String>,
    selectedCategory: String?,
    onCategorySelected: (String) -> Unit
) {
    // A plain Row rather than a lazy one, so every subcategory is composed at once. weight(1f)
    // gives each item an equal share of the width inside the 40dp side padding, and long titles
    // are cut to one line with an ellipsis.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        values.forEach { category ->
            EntertainmentCategoryItem(
                modifier = with(ExtensionFunctions) {
                    Modifier
                        .weight(1f)
                        .noRippleClickable {
                            onCategorySelected(category)
                        }
                },
                isSelected = selectedCategory == category,
                title = category.uppercase()
            )
        }
    }
}

@Composable
fun EntertainmentCategoryItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    title: String
) {
    // The same alpha is applied to both gradient stops, so unselected labels are drawn at 30%
    // opacity and the selected one at full opacity.
    val alpha = if (isSelected) 1f else 0.3f
    val typography = AITypography.current.subTitleSWide1

    val updatedStyle = typography.copy(
        brush = Brush.linearGradient(
            listOf(
                AiGoldBorder.copy(alpha = alpha),
                AiYellowR65.copy(alpha = alpha)
            )
        )
    )

    Text(
        modifier = modifier,
        text = title,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = updatedStyle
    )
}

@Composable
fun IfeContents(
    modifier: Modifier = Modifier,
    title: String?,
    content: String?
) {
    Column(
        modifier = modifier
    ) {
        // Either part may be null. The 8dp gap is added only together with the content text, so a
        // title alone has no trailing gap and content alone starts with the gap.
        title?.let {
            IfeContentsTitleText(title = it)
        }
        content?.let {
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            IfeContentsContentText(content = it)
        }
    }
}

@Composable
fun IfeContentsTitleText(title: String) {
    Text(
        text = title,
        style = AITypography.current.h6n.copy(
            color = AiWhite,
            fontFamily = FontFamily(Font(2131296260))
        )
    )
}

@Composable
fun IfeContentsContentText(content: String) {
    Text(
        text = content,
        color = AiWhite.copy(alpha = 0.6f),
        style = AITypography.current.bodyMedium
    )
}

@Composable
fun MirrorImage(
    image: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .graphicsLayer {
            }
    ) {
        image()
    }
}

@Composable
fun MoviesPageView(
    modifier: Modifier = Modifier,
    carousalItemsList: List<MovieCarousalItemData>,
    pagerState: PagerState
) {
    // screenWidthDp is an Int, so halving it is integer division: a 411dp screen gives pages 205
    // wide and 246.0 tall.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val imageWidth = screenWidth / 2
    val imageHeight = imageWidth * 1.2

    Box(modifier = modifier) {

        // The 100dp horizontal content padding leaves room for the neighbouring pages to show on
        // both sides of the current page.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 100.dp)
        ) { page ->

            val pageOffset = pagerState.offsetForPage(page)
            // pageOffset is how far this page is from the current position. With currentPage 2 and
            // fraction 0.3, page 3 gets -0.7. The factor passed here is 1 minus its clamped
            // absolute value: 1 for the centred page, 0.3 in that example, and 0 for any page one
            // or more away, with 0.8 and 1 as the bounds.
            val scale = AIUtils.lerp(
                0.8f,
                1f,
                (1 - pageOffset.absoluteValue.coerceIn(0f, 1f))
            )

            // One scale value drives zIndex, alpha and size, so the page nearest the centre draws
            // on top, most opaque and largest.
            val imageModifier = Modifier
                .width(imageWidth.dp)
                .height(imageHeight.dp)
                .zIndex(scale)
                .alpha(scale)
                .scale(scale)

            // The offset is computed again inside the graphics layer block, which reads pager
            // state when drawing. The clamped offset times half the width moves the page, so a
            // 200px-wide page at -0.7 gets a translationX of -70px.
            val customModifier = imageModifier.graphicsLayer {
                val offset = calculateOffsetForPage(pagerState.offsetForPage(page))
                translationX = offset * size.width / 2
            }

            // Each page reads its own item by index. A MovieItem with a null image draws nothing,
            // which leaves an empty page slot.
            when (val data = carousalItemsList[page]) {

                is MovieCarousalItemData.MovieItem -> {
                    data.image?.let { image ->
                        MoviePoster(
                            modifier = customModifier,
                            image = image
                        )
                    }
                }

                is MovieCarousalItemData.ChooseMoreTitles -> {
                    MoviesChooseMoreTitlesSlide(
                        modifier = customModifier
                    )
                }
            }
        }
    }
}

private fun calculateOffsetForPage(pageOffset: Float): Float {
    // Clamping to -1..1 means pages far from the current one are shifted by at most half their
    // width.
    return pageOffset.coerceIn(-1f, 1f)
}

/**
 * Gives the signed distance of a page from the pager's current position: positive for pages before
 * the current one and negative after it. The scroll fraction is added so the value changes
 * smoothly during a swipe.
 */
@OptIn(ExperimentalFoundationApi::class)
fun PagerState.offsetForPage(page: Int) = (currentPage - page) + currentPageOffsetFraction

@Composable
fun MoviePoster(
    modifier: Modifier = Modifier,
    image: String
) {
    // The same placeholder drawable is used while loading, on error and as fallback. FillBounds
    // stretches the poster to exactly the size set by the caller's modifier, ignoring the poster's
    // own ratio.
    AsyncImage(
        modifier = modifier.clip(RoundedCornerShape(16.dp)),
        model = image,
        contentDescription = null,
        placeholder = painterResource(R.drawable.movie_poster_place_holder),
        error = painterResource(R.drawable.movie_poster_place_holder),
        fallback = painterResource(R.drawable.movie_poster_place_holder),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun MoviesChooseMoreTitlesSlide(
    modifier: Modifier = Modifier
) {
    // The border and the background use the same 40% gold gradient and the same corner radius, so
    // the border blends into the fill.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                brush = Brush.linearGradient(
                    colors = listOf(
                        AiGoldBorder.copy(alpha = 0.4f),
                        AiGoldBorderDark.copy(alpha = 0.4f)
                    )
                ),
                shape = RoundedCornerShape(14.79f.dp)
            )
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        AiGoldBorder.copy(alpha = 0.4f),
                        AiGoldBorderDark.copy(alpha = 0.4f)
                    )
                ),
                shape = RoundedCornerShape(14.79f.dp)
            )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.choose_more_titles),
                color = AiWhite,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleLN
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.choose_more_titles_description),
                style = AITypography.current.h6.copy(
                    brush = Brush.linearGradient(
                        colors = listOf(AiGoldBorder, AiGoldBorderDark)
                    )
                )
            )
        }
    }
}
