/*
 * Holds two fixed composable lambdas that take no parameters. They are created once as properties
 * of a single object, so every use shares the same instance instead of building a new lambda.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewflightdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aiGrey10

internal object ComposableSingletonsViewDetailsBottomSheetScreen {
    /**
     * Draws the arrow icon from resources with 1dp of horizontal padding and an empty content
     * description. It reads no outside values, so it never needs rebuilding.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_viewflight_arrow),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 1.dp)
        )
    }
    /**
     * Draws a 2dp by 16dp grey rectangle, usable as a thin vertical bar.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .width(2.dp)
                .height(16.dp)
                .background(
                    color = aiGrey10,
                    shape = RectangleShape
                )
        )
    }
}
