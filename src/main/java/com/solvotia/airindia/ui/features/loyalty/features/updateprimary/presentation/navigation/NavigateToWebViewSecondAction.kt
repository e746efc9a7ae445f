/*
 * Works the same as NavigateToWebViewAction: the url and the nullable title go straight to
 * navigateToWebView with the held NavController.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class NavigateToWebViewSecondAction(private val navController: NavController) : (String, String?) -> Unit {
    override fun invoke(url: String, title: String?) {
        com.solvotia.airindia.ui.ui.navigation.navigateToWebView(navController, url, title)
    }
}
