/*
 * Holds a single no-argument composable lambda that draws nothing, built once and shared by every
 * caller.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype

import androidx.compose.runtime.Composable

internal object ComposableSingletonsVoucherTypeScreenKt {
    // Empty composable content.
    internal val lambda_1: @Composable () -> Unit = {}
}
