/*
 * Builds the lounge results screen. While uiState.isLoading is true it shows only a loading
 * section. Otherwise it draws a header image with a gradient overlay, and over it a back button
 * labeled with a title code. Below the header it shows either a tabbed pager with one tab per
 * entry in loungeDetailsListPair, or a single AirportLoungesDetailTab. The system back gesture and
 * the header button trigger the same exits: each non-null navigation callback is invoked, and
 * resetLists() is called on the Hilt-provided LoungerFinderViewModel.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.detailscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import button.LabeledButton
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIState
import com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.gradient
import loading.renderSection
import app.mytrip.interactor.BackNavRoute
import pager.addPagerWithTabs
import app.pager.PagerTitleWithContent

@Composable
fun QuadeTraDetailScreen(
    uiState: QuadeTraUIState,
    quadeTraNavigation: ((route: QuadeTraRoute, data: Any?) -> Unit)? = null,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    baseUIState: BaseUIState,
    boardingPassNavigation: ((route: ExternalBoardingPassRoute, data: Any?) -> Unit)? = null,
    myTripExternalNavigation: ((route: BackNavRoute, data: Any?) -> Unit)? = null,
) {

    OnPageLoadEvent(pageName = "Lounges Result")
    val context = LocalContext.current
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner. This screen uses it
    // only to call resetLists() when the user leaves.
    val viewModel = hiltViewModel<LoungerFinderViewModel>()


    // Intercepts system back while this screen is composed. The callbacks are optional, so only
    // those the caller supplied fire, and with all three null only resetLists() runs. The order
    // here is the myTrip back route, the LOUNGE_FINDER route, the list reset, then the boarding
    // pass back route.
    BackHandler(
        onBack = {
            myTripExternalNavigation?.invoke(BackNavRoute.BACK_ROUTE, null)
            quadeTraNavigation?.invoke(QuadeTraRoute.LOUNGE_FINDER, null)
            viewModel.resetLists()
            boardingPassNavigation?.invoke(ExternalBoardingPassRoute.BACK_ROUTE, null)
        }
    )

    // While loading, the whole screen is replaced by the loading section, and nothing below this
    // branch is composed.
    if (uiState.isLoading) {
        renderSection(
            isNetworkError = false,
            retry = {

            }
        )
    } else {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Box(modifier = Modifier.wrapContentSize()) {

                // The header height is derived from this value by integer division by five, so an
                // 803dp tall screen gives a 160dp header.
                val screenHeight = LocalConfiguration.current.screenHeightDp

                // Takes the explicit titleCode first, then the second value of the first pair,
                // then an empty string. For example, a null titleCode with a first pair whose
                // second value is "DEL" gives "DEL". A null or empty list falls through to "".
                val titleCode =
                    uiState.titleCode ?: uiState.loungeDetailsListPair?.firstOrNull()?.second
                        ?: ""



                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Box(modifier = Modifier.wrapContentSize()) {

                        Box(
                            modifier = Modifier
                                .height((screenHeight / 5).dp)
                                .align(Alignment.TopStart)
                                .fillMaxWidth()
                        ) {
                            // Loads a drawable resource through Coil with memory and disk caching
                            // and a crossfade. ContentScale.Crop fills the full width and trims
                            // overflow to the header height.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .memoryCachePolicy(CachePolicy.ENABLED)
                                    .diskCachePolicy(CachePolicy.ENABLED)
                                    .data(R.drawable.ic_launcher_background) // Display Image
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.fillMaxWidth()
                            )

                            // Gradient overlay drawn over the header image
                            Box(
                                modifier = Modifier
                                    .background(gradient)
                                    .fillMaxSize()
                            )
                        }

                    }
                }


                // Declared after the header Column inside the same Box, so it is drawn on top of
                // the image at the top-start corner. statusBarsPadding keeps the button below the
                // status bar.
                Row(
                    modifier = Modifier
                        .padding(top = 0.dp)
                        .statusBarsPadding(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {


                    // Runs the same four exit actions as the BackHandler, except that resetLists()
                    // is called before the LOUNGE_FINDER navigation.
                    LabeledButton(
                        iconTint = aiWhite,
                        iconId = R.drawable.ic_tab_back_arrow,
                        label = titleCode,
                        backgroundColor = Color.Transparent,
                        labelColor = aiWhite,
                        onClick = {
                            myTripExternalNavigation?.invoke(BackNavRoute.BACK_ROUTE, null)
                            viewModel.resetLists()
                            quadeTraNavigation?.invoke(QuadeTraRoute.LOUNGE_FINDER, null)
                            boardingPassNavigation?.invoke(ExternalBoardingPassRoute.BACK_ROUTE, null)
                        },
                    )
                }

            }

            // A null list counts as zero entries, which sends the layout to the single-tab branch
            // below.
            val loungeDetailsListPairSize =
                uiState.loungeDetailsListPair?.size ?: 0

            // The pager is only built for two or more entries. With zero or one entry, a single
            // detail tab is shown without an explicit index.
            if (loungeDetailsListPairSize > 1) {

                // initialPage is only read when the state is first created, so later changes to
                // selectedPage do not move an existing pager. pageCount is read through the
                // lambda.
                val pagerState = rememberPagerState(
                    initialPage = uiState.selectedPage,
                    pageCount = { loungeDetailsListPairSize }
                )

                // This is the only weighted child of the outer Column, so it takes all the height
                // left below the header.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 0.8f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The list is rebuilt on every recomposition, so tabs always mirror the
                    // current loungeDetailsListPair.
                    val pagerItems: ArrayList<PagerTitleWithContent> = ArrayList()
                    for (itemNo in 0 until loungeDetailsListPairSize) {

                        // The tab label is the second value of each pair, or an empty string when
                        // that value is missing.
                        val tabName = uiState.loungeDetailsListPair?.get(itemNo)?.second ?: ""

                        // Each loop pass has its own itemNo, so each tab's content renders the
                        // detail for its own list position.
                        val tabs = PagerTitleWithContent(tabName, false) {
                            AirportLoungesDetailTab(
                                index = itemNo,
                                uiState = uiState,
                                quadetraDetailsNavigation = quadeTraNavigation
                            )
                        }

                        pagerItems.add(tabs)
                    }

                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        addPagerWithTabs(
                            pagerContent = pagerItems,
                            scrollable = false,
                            pagerState = pagerState,
                            indicatorColor = aiRedR500,
                            isTransitionEnabled = true,
                        )
                    }
                }

            } else {
                AirportLoungesDetailTab(
                    uiState = uiState,
                    quadetraDetailsNavigation = quadeTraNavigation
                )
            }
        }
    }
}
