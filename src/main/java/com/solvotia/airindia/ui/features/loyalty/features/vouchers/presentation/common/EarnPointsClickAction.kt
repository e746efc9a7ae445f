/*
 * Handles the earn-points click by logging a link-click event labelled for cabin vouchers, then
 * calling onEarnPointsClicked.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import android.content.Context

import analytics.trackLinkClick

internal class EarnPointsClickAction(
    private val context: Context,
    private val onEarnPointsClicked: () -> Unit
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        trackLinkClick("Cabin Vouchers", "Earn Points", null, null)

        onEarnPointsClicked()
    }
}
