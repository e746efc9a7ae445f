/*
 * Holds fixed composable lambdas that build pieces of lazy-list content: plain vertical gaps, a
 * spacer followed by a Lottie message in a transparent strip, and one small icon slot. Each lambda
 * is a val, set up once when the object is first used, so every caller that passes one gets the
 * same instance. The six with a LazyItemScope receiver can only be run inside a lazy list's item
 * scope, while lambda_7 takes no receiver and can go in any composable slot.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.lottie.LottieMessage
import app.ui.lottie.spacerHeight
import com.solvotia.airindia.ui.ui.theme.aiTransparent

object `ComposableSingletons$TravelVoucherListScreenKt` {

    /**
     * Only a gap of 10 via spacerHeight; lambda_3 and lambda_5 have the same body, so any of the
     * three renders the same.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(10)
    }

    // Spacer followed by a full-width, 50dp high transparent box holding the animation
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(15)
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(50.dp)
                .background(aiTransparent, RectangleShape)
        ) {
            // LottieMessage gets no arguments, so its look comes from its own defaults, and the
            // fixed 50dp Box height limits how tall it can draw.
            LottieMessage()
        }
    }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(10)
    }

    // Spacer followed by a full-width, 50dp high transparent box holding the animation
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(15)
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(50.dp)
                .background(aiTransparent, RectangleShape)
        ) {
            // Same content as lambda_2, so both items lay out identically.
            LottieMessage()
        }
    }

    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(10)
    }

    /**
     * A gap of 50, larger than the 10 and 15 used by the other items in this object.
     */
    internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(50)
    }

    // 24dp icon tinted with the current content color
    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131231569),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(horizontal = 1.dp),
            tint = LocalContentColor.current
        )
    }
}
