/*
 * Adapts a (url, title) callback to the shared web view navigation; a null title is passed through
 * as is, with no fallback.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController

class NavigateToWebViewAction(private val navController: NavController) : (String, String?) -> Unit {
    override fun invoke(url: String, title: String?) {
        com.solvotia.airindia.ui.ui.navigation.navigateToWebView(navController, url, title)
    }
}
