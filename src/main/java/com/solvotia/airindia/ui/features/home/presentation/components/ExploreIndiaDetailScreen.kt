/*
 * Renders a scrolling detail page for one ExploreIndiaModel: a cropped image with a gradient over
 * it, then a white rounded sheet drawn over the image's lower part that holds the title,
 * description, category and location, nearby airports and best time to visit. A back button floats
 * over everything. The page name built from the title is sent as a page-load event and reused as
 * the page for link-click tracking. System back and the floating button both call homeNavigation
 * with HOME. Tapping an airport row or its arrow logs a click and calls homeExternalNavigation
 * with BOOK_FLIGHT and that airport's code.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlackLow
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiRedGradientPrimary
import com.solvotia.airindia.ui.ui.theme.aiWhite
import analytics.AnalyticsTracker
import app.ui.button.LabeledButton

/**
 * Shows a red subheading stacked 4 dp above body text. The modifier is passed through unchanged,
 * so the caller sets the width, as the weighted Row in ExploreIndiaDetailScreen does.
 */
@Composable
fun BoxWithTitleAndSubtitle(
    modifier: Modifier,
    titleText: String,
    descriptionText: String
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = titleText,
            color = aiRedGradientPrimary,
            style = AITypography.current.popularDestinationSubHeading
        )

        Text(
            text = descriptionText,
            style = AITypography.current.bodyMedium
        )

    }

}


/**
 * Each image painter defaults to the one before it: fallbackImage to placeholderImage, and
 * errorImage to fallbackImage. So passing only placeholderImage covers loading, null-model and
 * error states. homeNavigation may be null; back presses are still intercepted then, but nothing
 * navigates.
 */
@Composable
fun ExploreIndiaDetailScreen(
    appBarEndingIcon: Int,
    data: ExploreIndiaModel,
    homeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
    homeExternalNavigation: ((HomeRoute, Any?) -> Unit),
    placeholderImage: Painter,
    fallbackImage: Painter = placeholderImage,
    errorImage: Painter = fallbackImage,
    gradient: Brush
) {

    // A null title still yields the prefix, e.g. "Explore India Detail - ". The same string is
    // passed as the page to AnalyticsTracker.trackLinkClick in the airport callbacks.
    val pageName = "Explore India Detail - " + (data.title ?: "")
    OnPageLoadEvent(pageName)

    val context = LocalContext.current

    // While this screen is composed, BackHandler takes the system back press and sends it to HOME
    // instead of the default back behaviour.
    BackHandler {
        homeNavigation?.invoke(HomeRoute.HOME, null)
    }

    val configuration = LocalConfiguration.current
    // Screen height in dp drives both the image height and the sheet's top offset, so the overlap
    // grows and shrinks with the device.
    val screenHeightDp = configuration.screenHeightDp

    // The button Row is the last child of this Box, so it draws on top of the scrolling Column and
    // stays in place while the content scrolls.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(aiWhite)
    ) {
        // navigationBarsPadding comes after verticalScroll, so it pads the scrolled content and
        // the last section can scroll clear of the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The image area is screenHeightDp / 1.5 computed as a Double. For an 800 dp
                // screen that is about 533.3 dp.
                Box(
                    modifier = Modifier
                        .height((screenHeightDp / 1.5).dp)
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                ) {
                    AsyncImage(
                        model = data.mobileImage,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = placeholderImage,
                        error = errorImage,
                        fallback = fallbackImage,
                        contentScale = ContentScale.Crop
                    )
                    // matchParentSize sizes the gradient to the image box after that box is
                    // measured, so the overlay never changes the image area's size.
                    Box(
                        modifier = Modifier
                            .background(gradient)
                            .matchParentSize()
                    )
                }
                // White sheet with rounded top corners that overlaps the lower part of the image
                Box(
                    modifier = Modifier
                        .padding(top = (screenHeightDp / 1.7).dp)
                        .align(Alignment.BottomStart)
                        .background(
                            aiWhite,
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .fillMaxWidth()
                ) {
                    // The enclosing sheet starts at screenHeightDp / 1.7, which is less than the
                    // image height of screenHeightDp / 1.5. For 800 dp that is 470.6 dp against
                    // 533.3 dp, so about 63 dp of image sits under the rounded corners. heightIn
                    // keeps the sheet at least 350 dp tall even when the text is short.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .heightIn(min = 350.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Column(
                            modifier = Modifier.wrapContentSize(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The title is upper-cased and followed by a space. A null title
                            // renders as a single space.
                            Text(
                                text = (data.title?.uppercase() ?: "") + " ",
                                color = aiRedGradientPrimary,
                                style = AITypography.current.h6
                            )

                            Text(
                                text = data.description ?: "",
                                style = AITypography.current.bodyMedium
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // The weights 1.8 and 1 split the row width 1.8 : 2.8 against 1 : 2.8.
                            // Category gets about 64% of the width and location about 36%.
                            BoxWithTitleAndSubtitle(
                                modifier = Modifier.weight(1.8f),
                                titleText = stringResource(R.string.category),
                                descriptionText = data.type ?: ""
                            )
                            BoxWithTitleAndSubtitle(
                                modifier = Modifier.weight(1f),
                                titleText = stringResource(R.string.location),
                                descriptionText = data.location ?: ""
                            )
                        }

                        Column(
                            modifier = Modifier.wrapContentSize(),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.nearby_airports),
                                color = aiRedGradientPrimary,
                                style = AITypography.current.popularDestinationSubHeading
                            )

                            // Builds one row per list index. A null list counts as 0, leaving only
                            // the heading. Both callbacks log the same label and pass Pair(null,
                            // airportCode) for the tapped index.
                            repeat(data.nearestAirport?.size ?: 0) {
                                NearbyAirports(
                                    airportDetail = "${data.nearestAirport?.get(it)?.airportCity} (${data.nearestAirport?.get(it)?.airportCode})",
                                    onItemClick = {
                                        AnalyticsTracker.trackLinkClick(
                                            pageName,
                                            "Explore India Detail - Book Flight",
                                            null,
                                            null
                                        )
                                        homeExternalNavigation(
                                            HomeRoute.BOOK_FLIGHT,
                                            Pair(null, data.nearestAirport?.get(it)?.airportCode)
                                        )
                                    },
                                    onEndingIconClick = {
                                        AnalyticsTracker.trackLinkClick(
                                            pageName,
                                            "Explore India Detail - Book Flight",
                                            null,
                                            null
                                        )
                                        homeExternalNavigation(
                                            HomeRoute.BOOK_FLIGHT,
                                            Pair(null, data.nearestAirport?.get(it)?.airportCode)
                                        )
                                    },
                                    isDividerEnabled = !(data.nearestAirport != null && it == data.nearestAirport.size-1)
                                )
                            }
                        }

                        // Joins the entries with ", ", so ["Oct", "Nov"] shows as "Oct, Nov". A
                        // null list shows as empty text.
                        BoxWithTitleAndSubtitle(
                            modifier = Modifier,
                            titleText = stringResource(R.string.best_time_to_visit),
                            descriptionText = data.bestTimeToVisit?.joinToString(", ") ?: ""
                        )
                    }
                }
            }
        }

        // The row is padded 30 dp from the top of the outer Box and sits outside the scroll
        // container, so it does not move with the content.
        Row(
            modifier = Modifier
                .padding(top = 30.dp)
        ) {
            // The button has an unspecified background and a white trailing icon that is visible
            // over the gradient. Its trailing tap goes HOME, the same as system back.
            LabeledButton(
                backgroundColor = Color.Unspecified,
                trailingIconRes = appBarEndingIcon,
                trailingIconTint = aiWhite,
                onTrailingClick = { homeNavigation?.invoke(HomeRoute.HOME, null) }
            )
        }
    }
}

/**
 * Shows one airport line with a forward arrow and an optional divider below it. The whole column
 * and the arrow each have their own ripple-free click. The arrow's clickable handles taps on the
 * icon itself, so those reach onEndingIconClick, and the rest of the row reaches onItemClick. Null
 * callbacks make the taps do nothing.
 */
@Composable
fun NearbyAirports(
    airportDetail: String,
    onItemClick: (() -> Unit)? = null,
    onEndingIconClick: (() -> Unit)? = null,
    isDividerEnabled: Boolean = true
) {

    // composed lets remember run inside the modifier chain, so the MutableInteractionSource
    // survives recomposition for this call site.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .composed {
                // Click without ripple indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onItemClick?.invoke() }
                )
            },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the text to the start and the arrow to the end, whatever the text
        // length.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = airportDetail,
                color = aiBlackLow,
                style = AITypography.current.subTitleRegularL,
            )
            Icon(
                painterResource(R.drawable.ic_arrow_forward),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .composed {
                        // Click without ripple indication
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onEndingIconClick?.invoke() }
                        )
                    },
                tint = aiRedGradientPrimary
            )
        }
        // isDividerEnabled is false only for the last airport. With three airports, dividers
        // follow the first two. Each divider is 0.5 dp thick with 6 dp padding below it.
        if (isDividerEnabled)
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 6.dp),
                thickness = 0.5.dp,
                color = aiLightGray
            )
    }
}
