/*
 * Tracks an "Update Primary Phone" link click for the personal-details edit page, then calls
 * checkUpdatePrimaryContactEligibility with false, where the email action passes true.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsCategory

private class UpdatePrimaryPhoneAction(
    val context: Context,
    private val checkUpdatePrimaryContactEligibility: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        AnalyticsTracker.trackLinkClick(
            "Loyalty Edit Profile - Personal Details",
            "Update Primary Phone",
            null,
            null
        )
        checkUpdatePrimaryContactEligibility(false)
    }
}
