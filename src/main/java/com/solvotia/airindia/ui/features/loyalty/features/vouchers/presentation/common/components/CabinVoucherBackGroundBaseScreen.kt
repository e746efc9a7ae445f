/*
 * Lays out the shared frame for the cabin voucher screens and gives list screens a spacer item to
 * append. The frame is a full-size Box with the background image drawn first and, over it, a
 * column holding the top bar and a white card with the caller's content. The frame also reads the
 * shared BaseUIState and writes back a copy with the bottom navigation turned off through the
 * caller's update callback. The `LazyListScope` value is used separately, by screens that build
 * their own lazy list.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.lottie.spacerHeight
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Receiver lambda for a LazyColumn builder. Each call adds one item whose only content is a 50f
 * spacer, so it belongs at the end of the list.
 */
val cabinVoucherBackGroundBaseScreenItem:LazyListScope.() -> Unit = {
    item {

        //for bottom view
        spacerHeight(50f)
    }
}

/**
 * The cabin voucher screens' frame: the voucher art behind the top bar ([title], back or close)
 * and a white card holding [content]; the bottom navigation is hidden while it shows.
 */
@Composable
fun CabinVoucherBackGroundBaseScreen(
    title: String,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    onBackClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    showCloseIcon: Boolean = false,
    onCloseClick: () -> Unit = onBackClick,
    isScrollable: Boolean = false,
    showMahaRajaLogo: Boolean = false,
    @DrawableRes backgroundImage: Int = R.drawable.cabin_voucher_bg_local,
    content: @Composable () -> Unit,
) {
    // Keyed on the visibility flag, so the effect reruns each time the flag flips. If anything
    // turns the bottom navigation back on while this screen is shown, it is hidden again. The
    // write only happens when the flag is true. Writing false changes the key, and the rerun then
    // does nothing, so there is no update loop.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        if (baseUIState.bottomNavigationVisibility) {
            updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // As the first Box child, the image sits behind the column. It is 260dp tall when the logo
        // variant is requested and 220dp otherwise.
        Image(
            painter = painterResource(backgroundImage),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(if (showMahaRajaLogo) 260.dp else 220.dp)
        )
        // When `isScrollable` is set, the scroll wraps the whole column, so the top bar scrolls
        // away with the card. The background image does not scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
        ) {
            // Always shown expanded here. A single icon handler is chosen, and `onCloseClick`
            // defaults to `onBackClick`, so both paths act alike unless a close handler is passed.
            CabinVoucherTopAppBar(
                isCollapsed = false,
                topAppBarTitle = title,
                onIconClick = if (showCloseIcon) onCloseClick else onBackClick
            )
            Card(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = aiWhite)
            ) {
                // `contentPadding` insets the content inside the card. The card's own 16dp outer
                // margin is fixed.
                Column(modifier = Modifier.padding(contentPadding)) {
                    content()
                }
            }
        }
    }
}
