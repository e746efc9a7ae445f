/*
 * A two-argument callback that passes a redirect URL and an optional page header, with the
 * captured controller, to navigateToWebView.
 */
package com.solvotia.airindia.ui.ui

import com.solvotia.airindia.ui.ui.navigation.navigateToWebView
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as Q_2

internal class AINavHostLambda57(
    private val navController: Q_2,
) : Lambda<Unit>(2), Function2<String, String?, Unit> {
    override fun invoke(redirectUrl: String, s: String?) {
        navigateToWebView(navController,redirectUrl, s)
    }

}
