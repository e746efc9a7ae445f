/*
 * One-argument callback that forwards each entered flight number string straight to the OTP
 * viewmodel.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel
import kotlin.jvm.internal.Lambda

internal class UpdateFlightNumberAction(
    private val viewmodel: CabinVoucherOtpViewModel
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    /**
     * The string is passed on unchanged, including empty input.
     */
    override fun invoke(flightNumber: String) {
        viewmodel.updateFlightNumber(flightNumber)
    }
}
