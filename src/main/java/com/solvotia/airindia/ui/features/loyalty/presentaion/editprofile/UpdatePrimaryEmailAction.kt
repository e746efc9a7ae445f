/*
 * Records a link click labeled "Update Primary Email" for the personal-details edit page before
 * anything else, then calls checkUpdatePrimaryContactEligibility with true, the flag the phone
 * action passes as false.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsCategory

private class UpdatePrimaryEmailAction(
    val context: Context,
    private val checkUpdatePrimaryContactEligibility: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        AnalyticsTracker.trackLinkClick(
            "Loyalty Edit Profile - Personal Details",
            "Update Primary Email",
            null,
            null
        )
        checkUpdatePrimaryContactEligibility(true)
    }
}
