/*
 * Draws a destination detail page with Jetpack Compose. A scrollable area holds a header image, a
 * rounded details sheet that overlaps it and a horizontal strip of landmark cards, and a booking
 * bar stays pinned below that area. DestinationDetailScreen builds the layout and passes its
 * mapNavigation callback to TopItem, which draws title rows over the header image. Both the system
 * back press and TopItem's icon button send MapSearchRoute.MAP_SEARCH_SCREEN with null args
 * through that callback, while the booking button calls only searchDestination. The header height,
 * the sheet offset and the card sizes are derived from the current screen size in dp, and
 * DottedLineDivider is a separate dashed rule drawn on a Canvas.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.ixvaro.presentation.MapSearchRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiGray100
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiRedGradientPrimary
import com.solvotia.airindia.ui.ui.theme.aiShadedGrey
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiWhiteLow
import com.solvotia.airindia.ui.ui.theme.gradient
import iconbutton.IconActionButton
import pricebutton.PriceActionButton
import java.util.Locale

/**
 * All text and images come from literals and resources in the body. The caller supplies only the
 * two callbacks, which are invoked from the back handler, from TopItem and from the booking
 * button.
 */
@Composable
fun DestinationDetailScreen(mapNavigation: (route: MapSearchRoute, args: Any?) -> Unit, searchDestination: () -> Unit) {
    // screenHeightDp is an Int count of dp, which matters for the integer division that sizes the
    // header below.
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp

    // Hoisted here and handed to the LazyRow, so the landmark strip's horizontal scroll position
    // is remembered across recompositions.
    val lazyListState = rememberLazyListState()

    // While this screen is composed, the system back press is consumed here and turned into
    // navigation to the map search screen with no arguments, in place of the default back
    // behaviour.
    BackHandler {
        mapNavigation(MapSearchRoute.MAP_SEARCH_SCREEN, null)
    }

    // Column measures unweighted children first, so the booking card gets its natural height and
    // weight(1f) gives the scroll area all the space that is left. This keeps the booking bar
    // fixed at the bottom while the content above it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(aiWhite)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .background(aiGray100)
        ) {
            // Children are drawn in order: header image, then details sheet, then TopItem. Inside
            // verticalScroll the height is unbounded, so fillMaxSize cannot fill vertically and
            // the Box takes the height of its tallest child, normally the sheet with its top
            // padding.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Header image behind the top bar
                Box(
                    modifier = Modifier
                        .height((screenHeightDp / 3).dp)
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                ) {
                    // The enclosing box is screenHeightDp / 3 tall using integer division, so an
                    // 800dp screen gives 266dp rather than 266.67dp. Crop scales the image to
                    // cover that box and trims the overflow, and the null contentDescription
                    // leaves it out of accessibility.
                    AsyncImage(
                        model = R.drawable.burj_khalifa,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        filterQuality = FilterQuality.High
                    )
                }

                // Details sheet overlapping the lower part of the header image
                Box(
                    modifier = Modifier
                        .padding(top = (screenHeightDp / 4.2).dp)
                        .align(Alignment.BottomStart)
                        .background(
                            aiWhite,
                            shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                        )
                        .fillMaxWidth()
                ) {
                    // The enclosing sheet starts screenHeightDp / 4.2 from the top, computed as a
                    // Double. For 800dp that is about 190.5dp, against a 266dp header, so roughly
                    // 76dp of the image lies behind the sheet's rounded top corners. This column
                    // adds 24dp inner padding, keeps at least 350dp of height and spaces its
                    // children 16dp apart.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .heightIn(min = 350.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {

                        // The row fills the width, so SpaceBetween pushes the price text and the
                        // 24dp icon to opposite edges.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label and the amount are separate Text nodes so the amount can
                            // take the accent colour, with a 4dp gap between them.
                            Row {
                                Text(
                                    text = "From INR",
                                    color = aiBlack,
                                    style = AITypography.current.subTitleMNR
                                )

                                Text(
                                    text = "36,000",
                                    modifier = Modifier.padding(start = 4.dp),
                                    color = aiRedGradientPrimary,
                                    style = AITypography.current.subTitleMNR
                                )
                            }

                            // The model is a bare Int, which the image loader treats as an Android
                            // drawable resource id, and Crop fills the 24dp square.
                            AsyncImage(
                                model = 2131231470,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Crop,
                                filterQuality = FilterQuality.High
                            )
                        }

                        Column(
                            modifier = Modifier.wrapContentSize(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // uppercase(Locale.ROOT) keeps the casing independent of the device
                            // locale, so languages with special case rules cannot alter the
                            // heading. The same call is used on every uppercased label in this
                            // document.
                            Text(
                                text = "ABOUT DUBAI".uppercase(Locale.ROOT),
                                color = aiBlackSubTitle,
                                style = AITypography.current.h5
                            )

                            Text(
                                text = "Dubai offers an unparalleled mix of luxury and adventure. Visit iconic landmarks like Burj Khalifa or explore traditional desert activities such as dune bashing, camel rides during a safari.",
                                color = aiTextBody,
                                style = AITypography.current.bodyMedium
                            )

                            // The padding sits inside the Divider's own modifier, so it adds 16dp
                            // above the 1dp line on top of the column's 8dp spacing.
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp)
                                    .height(1.dp),
                                color = aiGreyG100
                            )

                            // This matching 16dp top padding gives 24dp on each side of the
                            // divider line (8dp spacing plus 16dp padding), so the rule sits
                            // centred between the two text blocks.
                            Text(
                                text = "Popular Landmarks".uppercase(Locale.ROOT),
                                modifier = Modifier.padding(top = 16.dp),
                                color = aiBlackSubTitle,
                                style = AITypography.current.subTitleO
                            )
                        }

                        // Cards are spaced 16dp apart from the left edge, and lazy composition
                        // builds only the cards near the visible area.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = lazyListState,
                            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
                        ) {
                            // Each card is three quarters of the screen width and 1.12 times that
                            // tall. On a 400dp-wide screen that gives 300dp by 336dp, and within
                            // the 352dp left after the sheet's 24dp side padding, about 36dp of
                            // the next card shows at the right edge.
                            val imageWidth = (configuration.screenWidthDp * 0.75).toFloat()
                            val imageHeight = 1.12f * imageWidth

                            // Each PopularLandMarkItem supplies a title and an image resource,
                            // read below as imageUrl.
                            val popularLandMarks = listOf(
                                PopularLandMarkItem("Burj Khalifa", R.drawable.burj_khalifa),
                                PopularLandMarkItem("Burj Khalifa", R.drawable.burj_khalifa),
                                PopularLandMarkItem("Burj Khalifa", R.drawable.burj_khalifa)
                            )

                            items(popularLandMarks) { item ->
                                val title = item.title.uppercase(Locale.ROOT)
                                // Modifier order matters here. The size is fixed first, then
                                // semantics merges the card's children into one accessibility node
                                // so the card is read as a single item, and clip rounds the drawn
                                // content to 16dp corners. The uppercased title is passed as both
                                // of the first two text arguments, followed by the image and the
                                // shared gradient.
                                AICustomCardWithCornerRadius(
                                    Modifier
                                        .width(imageWidth.dp)
                                        .height(imageHeight.dp)
                                        .semantics(mergeDescendants = true) {}
                                        .clip(RoundedCornerShape(16.dp)),
                                    title,
                                    title,
                                    item.imageUrl,
                                    {},
                                    gradient,
                                    textStyle = AITypography.current.titleMedium,
                                    textAlign = Alignment.BottomCenter
                                )
                            }
                        }

                        Card(shape = RoundedCornerShape(16.dp)) {}
                    }
                }

                // Composed after the image and the sheet, so it is drawn above them at the top of
                // the Box and scrolls away with the content.
                TopItem(mapNavigation)
            }
        }

        // Kept outside the scroll area so it stays visible at all times. The 1dp border and an
        // elevation of 10dp set it apart from the scrolling area above.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
            border = BorderStroke(1.dp, aiShadedGrey),
            elevation = 10.dp
        ) {
            // navigationBarsPadding lifts the button above the system navigation bar, and the 24dp
            // Spacer adds room between the button and that inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
            ) {
                PriceActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    textStyle = AITypography.current.buttonMedium,
                    priceText = "From INR 36,700",
                    buttonText = "Book Now",
                    onClick = { searchDestination() }
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * The Box has no measured content of its own, because matchParentSize children do not affect the
 * parent's size. The caller's modifier must therefore give it a width, and a height for the line's
 * vertical position; otherwise it measures to zero and the line has no visible length.
 */
@Composable
fun DottedLineDivider(
    modifier: Modifier = Modifier,
    color: Color = aiGreyG100
) {
    Box(modifier = modifier) {
        Canvas(modifier = Modifier.matchParentSize()) {
            // The stroke width is converted from 1dp, so it scales with screen density. The dash
            // intervals are raw pixels and do not scale, so dashes look shorter on denser screens.
            // Phase 0 starts the pattern with a dash at the left edge.
            drawLine(
                color = color,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = 1.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(8f, 8f), // 8px on, 8px off
                    phase = 0f
                )
            )
        }
    }
}

/**
 * Draws the white title block that lies over the header image. The first row holds the destination
 * name and an icon button, and the second holds the airport code, a separator and a date range.
 * statusBarsPadding keeps the block clear of the status bar area.
 */
@Composable
fun TopItem(mapNavigation: (route: MapSearchRoute, args: Any?) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "Dubai".uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(start = 24.dp)
                    .align(Alignment.CenterVertically),
                color = aiWhite,
                style = AITypography.current.subTitleM
            )

            // Uses the same route and null args as the BackHandler in DestinationDetailScreen, so
            // tapping this button and pressing back lead to the same place. The icon is a raw Int
            // resource id.
            IconActionButton(
                backgroundColor = Color.Transparent,
                icon = 2131231637,
                iconTint = aiWhite,
                onClick = { mapNavigation(MapSearchRoute.MAP_SEARCH_SCREEN, null) }
            )
        }

        Row {
            Text(
                text = "DXB".uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(start = 24.dp)
                    .align(Alignment.CenterVertically),
                color = aiWhite,
                style = AITypography.current.subTitleM
            )

            // A '|' character in aiWhiteLow, with 5dp on each side, separates the code from the
            // dates. It is given no style, so it uses the default text style.
            Text(
                text = "|",
                modifier = Modifier
                    .padding(start = 5.dp, end = 5.dp)
                    .align(Alignment.CenterVertically),
                color = aiWhiteLow
            )

            Text(
                text = "21 Mar, 2024 - 25 Mar, 2024",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = aiWhite,
                style = AITypography.current.subTitleMNR
            )
        }
    }
}
