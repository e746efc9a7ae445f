/*
 * Shows popular destinations as a full-screen horizontal pager that opens on the page whose id
 * matches destinationId. When a page reports that its animation ended, the pager moves to the next
 * page, and after the last page it navigates to the grid route. While shown, it hides the bottom
 * navigation and makes the status bar transparent through updateBaseUIState, then restores both on
 * disposal. Indicator bars and a close button sit over the pager; close and system back both
 * navigate to HOME.
 */
package com.solvotia.airindia.ui.features.popluardestination.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Content for the close button: the plus drawable tinted aiWhite and labelled Close for
 * accessibility.
 */
internal val closeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_plus),
        contentDescription = "Close",
        colorFilter = ColorFilter.tint(aiWhite),
    )
}

@Composable
fun DestinationDetailPager(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    modifier: Modifier = Modifier,
    homeNavigation: (HomeRoute, Any?) -> Unit,
    homeExternalNavigation: (HomeRoute, Any?) -> Unit,
    destinationId: Int,
    destinations: List<PopularDestination>
) {
    val screenName = "Popular Destination Detail"

    OnPageLoadEvent(pageName = screenName)
    val context = LocalContext.current

    // The guard ends the cycle: once the copy is applied, both conditions are false, so the effect
    // leaves composition instead of firing again.
    if (baseUIState.bottomNavigationVisibility && baseUIState.statusBarColor != AiTransparent) {
        LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
            updateBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = false,
                    statusBarColor = AiTransparent
                )
            )
        }
    }

    // With a constant key this is set up once, and onDispose copies the baseUIState captured at
    // that point, making the bottom bar visible and the status bar white again.
    DisposableEffect(true) {
        onDispose {
            updateBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = true,
                    statusBarColor = AiWhite
                )
            )
        }
    }

    val onHome: () -> Unit = {
        homeNavigation(HomeRoute.HOME, null)
    }
    // System back is intercepted and sent to HOME, the same target as the close button.
    BackHandler(onBack = onHome)
    // Determine the initial page based on destinationId
    val initialPage = destinations.indexOfFirst { it.id == destinationId }
        .takeIf { it != -1 } ?: 0
    // Example for initialPage above: ids [5, 9, 12] with destinationId 9 give page 1, and an
    // unknown id gives -1, which becomes page 0. pageCount is read from the list at this
    // composition and marks the last page.
    val pageCount = destinations.size

    // The count lambda reads destinations.size so the pager follows the list, while initialPage is
    // used only when the state is first remembered.
    val pagerState = rememberPagerState(initialPage = initialPage) {
        destinations.size
    }

    val coroutineScope = rememberCoroutineScope()

    // Clean up coroutine scope when composable is disposed
    DisposableEffect(Unit) {
        onDispose {
            coroutineScope.cancel()
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The DestinationScreen content
        HorizontalPager(
            state = pagerState
        ) { pageIndex ->
            val isDestinationScreenActive = pagerState.currentPage == pageIndex
            // enableAnimation is true only for the page equal to currentPage.
            DestinationScreen(
                homeExternalNavigation = homeExternalNavigation,
                modifier = Modifier.navigationBarsPadding(),
                destination = destinations[pageIndex],
                enableAnimation = isDestinationScreenActive,
                onAnimationEnd = {
                    coroutineScope.launch {
                        // Counts from currentPage, not pageIndex. With three pages, an animation
                        // ending on page 2 gives nextPage 3, which is not below pageCount, so it
                        // navigates to the grid instead of scrolling.
                        val nextPage = pagerState.currentPage + 1
                        if (nextPage >= pageCount) {
                            homeNavigation(HomeRoute.POPULAR_DESTINATIONS_GRID, null)
                        } else {
                            pagerState.animateScrollToPage(nextPage)
                        }
                    }
                },
                onAirportIconClick = { flightParameters ->
                    homeNavigation(HomeRoute.BOOK_FLIGHT, flightParameters)
                }
            )
        }
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Each bar has weight 1f, so the bars share the row width equally; with four pages,
            // each takes a quarter less its 4 dp padding. The bar for the current page is
            // AiRedR500.
            Row {
                // Pager indicators
                repeat(pagerState.pageCount) { index ->
                    val color = if (pagerState.currentPage == index) {
                        AiRedR500
                    } else {
                        AiWhite
                    }
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(color = color)
                            .weight(1f)
                            .height(2.dp)
                    )
                }
            }
            IconButton(
                onClick = {
                    homeNavigation(HomeRoute.HOME, null)
                },
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.End)
            ) {
                closeIcon()
            }
        }
    }
}
