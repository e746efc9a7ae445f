/*
 * Callback that first resets the OTP state on the email view model and then opens the update-email
 * OTP screen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel

class EmailNavBranch2ClearOtpAndNavigate(
    private val viewmodel: UpdatePrimaryEmailViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // This runs before navigating, so the OTP screen opens after the OTP state has been reset.
        viewmodel.clearOtpState()
        navigateToUpdateEmailOtp(navController)
    }
}
