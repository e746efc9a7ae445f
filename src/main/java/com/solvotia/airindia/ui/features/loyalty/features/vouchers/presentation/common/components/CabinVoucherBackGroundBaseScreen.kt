package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.lottie.spacerHeight

/**
 * Trailing spacer item keeps the last list entry clear of the bottom view.
 */
val cabinVoucherBackGroundBaseScreenItem:LazyListScope.() -> Unit = {
    item {

        //for bottom view
        spacerHeight(50)
    }
}
