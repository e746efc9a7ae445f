/*
 * Renders a swipeable carousel of tier cards. Each page of InfinityFlyingReturnsHorizontalPager
 * shows one TiersReimagined card for the tier at that index, and a row of 8dp indicator dots below
 * marks the current page.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.whatisnewdetails

import brivenix.ui.addIndicatorDots
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.InfinityFlyingReturnsHorizontalPager
import com.solvotia.airindia.ui.ui.theme.aiButtonDisabledContent
import com.solvotia.airindia.ui.ui.theme.aiRed400

/**
 * Both the page count and the dot count come from tierList?.size, so they always match. A null
 * list gives zero pages. Three tiers give pages 0 to 2 and three dots, with the dot at the current
 * index drawn in aiRed400. Null entries inside the list are still passed to TiersReimagined, along
 * with the unchanged loginState and signUp.
 */
@Composable
fun Slider(
    tierList: List<WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers?>?,
    loginState: Boolean,
    signUp: () -> Unit
){
    // visible is fixed to true, so this wrapper never hides the pager.
    AnimatedVisibility(
        visible = true,
        content = {
            InfinityFlyingReturnsHorizontalPager(
                modifier = Modifier
                    .padding(top = 0.dp)
                    .wrapContentHeight(),
                itemCount = tierList?.size ?:0,
                content = { page ->
                    TiersReimagined(tierList?.get(page), loginState, signUp)
                }, indicator = { index ->
                    addIndicatorDots(
                        modifier = Modifier.padding(top = 10.dp),
                        count = tierList?.size ?:0,
                        selectedIndex = index,
                        selectedColor =  aiRed400,
                        unselectedColor = aiButtonDisabledContent,
                        dotSize = 8.dp
                    )
                }
            )
        })
}
