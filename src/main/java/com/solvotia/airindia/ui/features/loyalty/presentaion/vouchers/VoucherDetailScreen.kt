/*
 * Declares a voucher detail composable whose body is empty and emits no UI.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.compose.runtime.Composable

@Composable
fun VoucherDetailScreen() {
}
