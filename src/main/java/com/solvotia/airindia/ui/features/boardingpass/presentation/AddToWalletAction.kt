/*
 * Wraps the add-to-wallet callback as a no-argument function that records a link click before
 * running it.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import android.content.Context
import analytics.AnalyticsTracker
import d7.AnalyticsCategory

/**
 * Lambda for add to wallet action.
 */
private class AddToWalletAction(
    private val context: Context,
    private val onAddToWalletClicked: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            screenName = "Boarding Pass Detail",
            linkContent = "BoardingPass Add To Wallet",
            analyticsCategory = AnalyticsCategory.OTHER
        )
        // Runs only after the tracking call returns, so an exception from the tracker skips it.
        onAddToWalletClicked()
    }
}
