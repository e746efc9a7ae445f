/*
 * Callback that opens the shared web view destination. It passes the URL and an optional title
 * straight to navigateToWebView.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.ui.navigation.navigateToWebView

class EmailNavBranch3NavigateToWebView(private val navController: NavController) : (String, String?) -> Unit {
    /**
     * The title may be null.
     */
    override fun invoke(url: String, title: String?) {
        navController.navigateToWebView(url, title)
    }
}
