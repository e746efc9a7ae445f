/*
 * Holds a composable lambda that draws a back arrow icon, mirrored for right-to-left layouts,
 * tinted with the theme's default icon colour and described by a string resource.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.ui.theme.iconDefault

internal val partnersDetailsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(2131886904),
        tint = iconDefault
    )
}
