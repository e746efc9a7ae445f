/*
 * Opens the OTP screen for linking an existing minor. Email and membership ID are read from the UI
 * state when the callback is invoked, not when it is built, and MINOR_LINKING is passed as the
 * verification type.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.compose.runtime.State
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.LinkMinorUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.LinkMinorViewModel
import androidx.navigation.NavController

class OpenLinkOtp(private val navController: NavController, private val viewmodel: LinkMinorViewModel,
                  private val uiState: State<LinkMinorUIState>): () -> Unit {
    override fun invoke() {
        // viewmodel.publicKey must already be set before this runs, or the !! throws.
        navController.navigateToMinorOtp(
            email = uiState.value.email,
            apiRequest = uiState.value.memberShipId,
            publicKey = viewmodel.publicKey!!,
            otpVerificationType = MINOR_LINKING)
    }
}
