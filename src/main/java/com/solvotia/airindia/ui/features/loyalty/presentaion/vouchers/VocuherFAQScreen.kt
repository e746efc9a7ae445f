/*
 * Shows a voucher FAQ carousel: a Scaffold with an AppBar holds a horizontal pager of cards, and a
 * row of page indicators sits below the pager. Each card shows one drawable from a fixed list,
 * with a white caption card laid over its bottom edge. The pager state drives both the indicators
 * and the pager's content padding, and a LaunchedEffect recomputes that padding whenever the
 * current page changes. Card width comes from the device's screen width, so each card spans the
 * screen minus the side margins.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiWhite

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VoucherFAQScreen() {

    // The list order sets the page order: page n shows listFAQImages[n]. Its size sets both the
    // pager's page count and the number of indicators.
    val listFAQImages =
        listOf(R.drawable.voucher_faq_img, R.drawable.voucher_expandable_faq)
    val pageCount = listFAQImages.size

    // The lambda form lets the pager read the count when it needs it; here it always returns the
    // list size, 2.
    val pagerState = rememberPagerState(pageCount = {
        pageCount
    })

    // Card width is the screen width minus 24dp on each side. For example, a 411dp-wide screen
    // gives 411 - 48 = 363dp per card.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val customCardWidthDp =
        ((screenWidthDp) - (2 * 24)).toFloat() // 24dp


    // The padding is held in remembered state, so setting it in the effect below recomposes the
    // pager with the new padding. It starts with the first page's value.
    var contentPaddingValues: PaddingValues by remember {
        mutableStateOf(PaddingValues(start = 24.dp, end = 24.dp))
    }

    // The effect is keyed on currentPage, so it reruns each time that page changes. Page 0 gets an
    // even 24dp on both sides, and any later page gets 36dp at the start. For example, swiping to
    // page 1 shifts the cards 12dp toward the end.
    LaunchedEffect(pagerState.currentPage) {
        contentPaddingValues = if (pagerState.currentPage == 0) {
            PaddingValues(start = 24.dp, end = 24.dp)
        } else {
            PaddingValues(start = 36.dp, end = 24.dp)
        }

    }
    // `it` is the Scaffold's inner padding, applied to the outer Box so the content does not sit
    // under the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AppBar(withBackButton = true, withAppTitle = true) },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
            ) {
                Box(
                    modifier = Modifier
                        .background(aiBackgroundDefault)
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // on below line creating
                        // horizontal pager.
                        HorizontalPager(
                            state = pagerState,
                            contentPadding = contentPaddingValues,
                            pageSpacing = 12.dp
                        ) { page ->
                            Card(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(16.dp))
                                    .padding(top = 24.dp)
                                    .height(350.dp)
                                    .width(width = customCardWidthDp.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = aiWhite
                                )
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                ) {
                                    // The content description uses the 1-based page number, so
                                    // page 0 is described as "Image 1". Crop scales the drawable
                                    // to cover its bounds and cuts off any overflow.
                                    Image(
                                        painter = painterResource(id = listFAQImages[page]),
                                        contentDescription = "Image ${page + 1}",
                                        contentScale = ContentScale.Crop
                                    )
                                    // This card is declared after the Image in the same Box, so it
                                    // draws on top of it. It is pinned to the bottom centre with a
                                    // 16dp inset.
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(16.dp)
                                            .align(Alignment.BottomCenter),
                                        colors = CardDefaults.cardColors(
                                            containerColor = Color.White
                                        ),
                                        elevation = CardDefaults.cardElevation(
                                            defaultElevation = 2.dp
                                        )
                                    ) {
                                        // The caption text is fixed and is the same on every page.
                                        Text(text = "Consectetur adipiscing elit. Cras nibh nibh, ornare quis tempor varius, mattis laoreet elit. Nullam suscipit eu tellus a consectetur.")
                                    }

                                }
                            }
                        }
                        // The indicator row is centred under the pager, 16dp below it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // One PageIndicator is emitted per image, so the indicator count
                            // follows the list.
                            for (page in listFAQImages.indices) {
                                // Only the index equal to currentPage is selected. For example, on
                                // page 1 only the second indicator gets true.
                                val isSelected = page == pagerState.currentPage
                                // Every indicator receives the same total and the same 1-based
                                // current page as strings, for example "2" and "2" on the second
                                // page. Only isSelected differs between them.
                                PageIndicator(
                                    totalPages = listFAQImages.size.toString(),
                                    currentPage = (pagerState.currentPage + 1).toString(),
                                    isSelected = isSelected,
                                    activeColor = aiDarkBlack,
                                    inactiveColor = aiDarkDisabledWhite,
                                    width = 6,
                                    height = 4.5f,
                                )
                            }

                        }
                    }

                }
            }
        })
}

/**
 * This preview renders the whole screen, including the AppBar, in both light and dark mode.
 */
@PreviewLightDark
@Composable
fun VoucherFAQScreenPreview() {
    VoucherFAQScreen()
}
