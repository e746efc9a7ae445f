package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

// Also removes the popUpTo destination itself from the back stack
internal object CabinVoucherListPopUpTo : Lambda<Unit>(1),
    Function1<PopUpToBuilder, Unit> {
    /**
     * Shared singleton passed as the popUpTo block in CabinVoucherListNavigation.
     */
    override fun invoke(invoke: PopUpToBuilder) {
        invoke.inclusive = true
    }
}
