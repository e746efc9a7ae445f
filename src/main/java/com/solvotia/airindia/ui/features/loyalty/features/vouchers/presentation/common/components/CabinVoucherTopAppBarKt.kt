/*
 * Draws the back-arrow top bar for the voucher screens and switches its look on isCollapsed. When
 * collapsed it has a white background with a black arrow and title; otherwise the background is
 * transparent and the arrow and title are white. The caller owns both the collapse state and the
 * back action, and the bar only reads them.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * The bar keeps no state, so the caller must pass the current collapse flag on every recomposition
 * for the colours to follow it.
 */
@Composable
fun CabinVoucherTopAppBar(
    showTitleInCollapsedState: Boolean = false,
    isCollapsed: Boolean,
    topAppBarTitle: String? = null,
    onIconClick: () -> Unit,
) {

    // In the expanded state the background is transparent, and the arrow and title are tinted
    // white rather than black.
    val backgroundColor = if (isCollapsed) aiWhite else aiTransparent

    // Zero elevation keeps the bar flat, with no shadow in either state.
    TopAppBar(
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the 24dp arrow image is clickable, not the whole row, and it has no content
            // description.
            Image(
                painter = painterResource(R.drawable.arrow_back),
                contentDescription = null,
                colorFilter = ColorFilter.tint(if (isCollapsed) aiBlack else aiWhite),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp)
                    .clickable {
                        onIconClick()
                    },
            )
            // A null title leaves only the arrow, but an empty string still adds an empty Text
            // with its 5dp start padding.
            if (topAppBarTitle != null) {
                Text(
                    text = topAppBarTitle,
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .align(Alignment.CenterVertically),
                    color = if (isCollapsed) aiBlack else aiWhite,
                    style = AITypography.current.h7,
                )
            }
        }
    }
}
