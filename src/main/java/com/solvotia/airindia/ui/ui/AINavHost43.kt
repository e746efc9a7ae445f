/*
 * Navigates to the in-app web view route for a given URL and page header.
 */
package com.solvotia.airindia.ui.ui

import android.net.Uri
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class AINavHost43(
    private val navController: NavHostController,
) :
    Lambda<Unit>(
        2
    ),
    (String, String?) -> Unit {
    override fun invoke(
        redirectUrl: String,
        pageHeader: String?,
    ) {
        // The URL is encoded so its own ? and & stay inside the url argument. pageHeader is
        // inserted as is, and a null value becomes the text null.
        navController.navigate(
            route = "Web View?url=${Uri.encode(redirectUrl)}&pageHeader=$pageHeader"
        )
    }
}
