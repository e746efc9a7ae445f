/*
 * Keeps one composable lambda that draws a gray right-pointing arrow icon, which flips in
 * right-to-left layouts.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

object `ComposableSingletons$VoucherDetailsKt` {

    /**
     * The content description is looked up by a numeric resource id rather than a named R
     * constant.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
            contentDescription = stringResource(2131886812),
            tint = Color.Gray
        )
    }
}
