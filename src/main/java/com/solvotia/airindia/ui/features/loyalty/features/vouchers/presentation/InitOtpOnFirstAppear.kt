/*
 * Does one-time setup of the OTP viewmodel by copying voucher and member details from the shared
 * voucher viewmodel into its init call.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal suspend fun CoroutineScope.initOtpOnFirstAppear(
    sharedViewmodel: VoucherSharedViewModel,
    viewmodel: CabinVoucherOtpViewModel,
    firstAppear: MutableState<Boolean>
) {
    // The OTP screen is initialised only on its first appearance
    if (firstAppear.value) {
        // Values are read at call time, so the OTP viewmodel receives whatever the shared
        // viewmodel holds at this moment.
        val memberShipId = sharedViewmodel.memberShipId
        val selectedVoucherId = sharedViewmodel.selectedVoucherId
        val publicKey = sharedViewmodel.publicKey
        val memberShipName = sharedViewmodel.memberShipName
        val email = sharedViewmodel.email
        val phoneNumber = sharedViewmodel.phoneNumber
        val countryCallingCode = sharedViewmodel.countryCallingCode
        val selectedVoucherExpiryDate = sharedViewmodel.selectedVoucherExpiryDate
        val pnrToken = sharedViewmodel.pnrToken
        viewmodel.init(
            publicKey,
            memberShipId,
            selectedVoucherId,
            selectedVoucherExpiryDate,
            memberShipName,
            email,
            phoneNumber,
            countryCallingCode,
            pnrToken
        )
        // Clearing the flag afterwards makes later calls do nothing, while if init throws, the
        // flag stays true and the next call runs the setup again.
        firstAppear.value = false
    }
}
