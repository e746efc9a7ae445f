/*
 * Wraps an OTP reset and a navigation step as one no-argument callback, for screens that expect a
 * () -> Unit.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel

class ClearOtpAndOpenOtpAction(
    private val viewmodel: UpdatePrimaryPhoneViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // This runs before the navigation call, so the OTP state is already cleared when the OTP
        // screen opens.
        viewmodel.clearOtpState()
        navigateToUpdatePhoneOtp(navController)
    }
}
