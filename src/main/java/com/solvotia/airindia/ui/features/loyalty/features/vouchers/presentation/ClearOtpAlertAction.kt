/*
 * Wraps the OTP viewmodel's alert-clearing call as a no-argument callback.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel
import kotlin.jvm.internal.Lambda

/**
 * The arity 0 passed to Lambda matches the Function0 interface it implements.
 */
internal class ClearOtpAlertAction(private val viewmodel: CabinVoucherOtpViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewmodel.clearOtpScreenAlert()
    }
}
