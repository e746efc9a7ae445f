/*
 * Full-screen dark walkthrough with a close icon in a top row and a Lottie animation below it. The
 * composable holds no state of its own. Both outcomes, animation end and close tap, go back to the
 * caller through the two callbacks, so the caller decides where to go next.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.lottie.LottieAnimation
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * The close tap can happen before the animation ends, so a caller may receive both callbacks.
 * onAnimationCompleted receives the Boolean that the animation passes to onFinish.
 */
@Composable
fun BaggageTrackerWalkThroughScreen(
    onAnimationCompleted: (expComplete: Boolean) -> Unit,
    onCloseClicked: () -> Unit ,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AiDark),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 48 dp vertical padding pushes the icon down and makes the row taller than the 24 dp
        // icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click target is just the 24 dp icon itself, not the whole row.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onCloseClicked() },
                painter = painterResource(R.drawable.close),
                contentDescription = null,
                tint = AiWhite
            )
        }
        // In the Column, fillMaxSize takes the height left below the row. Setting iterations to 1
        // plays the animation once, so onFinish follows a single play.
        LottieAnimation(
            modifier = Modifier.fillMaxSize(),
            rawRes = R.raw.baggage_walkthrough,
            iterations = 1,
            onFinish = { onAnimationCompleted(it) }
        )
    }
}
