/*
 * Passed as the callback to verifyPhoneOtp. It logs the create-minor submit click, then calls
 * callSubmit with the stored request, the public key and nextNavigation.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import analytics.AnalyticsTracker
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel

class SubmitMinorAfterOtp(private val apiRequest: String?, private val viewmodel: MinorOtpViewModel, private val publicKey: String, private val nextNavigation: () -> Unit): () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick("Create Minor", "Create Minor - Submit", "", null, true, null, null, null, null, "Loyalty",
            "Profile | Minors | Add Minor")
        // A null apiRequest skips the submit, but the click has already been logged.
        apiRequest?.let { viewmodel.callSubmit(it, publicKey, nextNavigation) }
    }
}
