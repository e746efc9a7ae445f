/*
 * Shows a full-screen grid of popular destinations under a back button, and defines a tile that
 * draws an image with a darkening gradient and an optional label. The screen logs a page-load
 * event and sends both the system back gesture and the top-bar button to the home route. Tapping a
 * tile records an analytics event, then navigates to the details route with the tapped index. When
 * homeNavigation is null, back presses are still consumed and taps only record analytics.
 */
package com.solvotia.airindia.ui.features.popluardestination.presentation

import analytics.trackQuickLinks
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkGray
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import components.LabeledButton

@Composable
fun PopularDestinationGridScreen(
    destination:List<PopularDestination>,
    homeNavigation: ((HomeRoute, Any?) -> Unit)? = null
)
{
    val context = LocalContext.current
    OnPageLoadEvent(
        "Popular Destination Grid"
    )
    // The handler is enabled by default, so it intercepts back even when homeNavigation is null,
    // and then back does nothing.
    BackHandler(onBack = {
        homeNavigation?.invoke(HomeRoute.HOME, null)
    })

    // The index passed to onItemClick goes unchanged as the navigation argument, while getOrNull
    // only guards the analytics label: an index of 5 in a three-item list logs "Select null"
    // instead of throwing.
    Scaffold(modifier = Modifier.statusBarsPadding().fillMaxSize(),
        topBar = {
        LabeledButton(
            onClick = {
                homeNavigation?.invoke(HomeRoute.HOME, null)
            },
            text = stringResource(R.string.back).uppercase(),
            icon = R.drawable.backicon,
            color = aiLightOnPrimary,
        )
    }) { innerPadding ->
        PopularDestinationGrids(
            modifier = Modifier.fillMaxSize().padding(innerPadding)
                .background(aiLightOnPrimary, shape = RectangleShape),
            destination,
            onItemClick = {
                trackQuickLinks(
                    "Popular Destination Grid",
                    "Popular Destination Grid - Select ${destination.getOrNull(it)?.city}",
                    null,
                    null
                )
                homeNavigation?.invoke(HomeRoute.POPULAR_DESTINATION_DETAILS, it)
            }
        )
    }

}
/**
 * The gradient runs diagonally from the top-left corner (fully transparent dark gray) to the
 * bottom-right corner (black at 80% opacity), and callers may pass another brush.
 */
@Composable
fun StaggeredGridItem(
    item:GridItem,
    onGridItemClicked: (GridItem) -> Unit,
    backgroundGradient:Brush = Brush.linearGradient(
        colors = listOf(aiDarkGray.copy(alpha = 0f), aiBlack.copy(alpha = 0.80f)),
        start = Offset.Zero,
        end = Offset.Infinite
    )
){

    // Both the image and the overlay use matchParentSize, which does not affect how the Box is
    // measured, so the tile's height comes only from the label text plus its padding, including
    // item.topPadding.
    Box(Modifier
        .clip(RoundedCornerShape(8.dp))
        .fillMaxWidth()
        .clickable(onClick = { onGridItemClicked(item)})
        ,contentAlignment = Alignment.TopStart){
        // The drawable placeholder shows while the image loads, and Crop fills the tile without
        // distorting the image.
        AsyncImage(
            model = item.gridImage,
            modifier = Modifier.background(
                color = Color.Transparent,
                shape = RectangleShape
            ).matchParentSize().clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(R.drawable.bd),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
        // Gradient overlay that keeps the label readable on top of the image
        Box(Modifier.background(brush = backgroundGradient).matchParentSize())
        // The label is uppercased before display and pinned to the bottom-left corner over the
        // gradient.
        item.gridLabel?.let {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top=item.topPadding,end = 16.dp,
                        bottom = 16.dp)
                    .align(Alignment.BottomStart),
                text = it.uppercase(),
                style =  AITypography.current.popularDestinationGrid,
                color = aiLightOnPrimary
            )
        }
    }

}
