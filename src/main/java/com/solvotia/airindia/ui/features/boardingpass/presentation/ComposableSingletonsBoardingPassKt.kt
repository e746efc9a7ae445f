/*
 * Stores a single composable lambda that draws the close-button image with a localized content
 * description. It lives in an object so every caller reads the same lambda instance, though the
 * internal var can still be reassigned within the module.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R

object ComposableSingletonsBoardingPassKt {

    // Close button image
    internal var lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.cross_backbutton),
            contentDescription = stringResource(R.string.close_btn)
        )
    }
}
