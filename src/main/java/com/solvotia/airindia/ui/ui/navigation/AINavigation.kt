package com.solvotia.airindia.ui.ui.navigation

import android.net.Uri
import androidx.navigation.NavController

fun NavController.navigateToLoyaltyLandingAndClearBackStack() {
    // Inclusive pop removes Loyalty and everything above it, so the navigate below pushes a fresh
    // Loyalty entry. If Loyalty is not on the stack, nothing is popped.
    this.popBackStack(AIRoute.LOYALTY, true)
    this.navigate(AIRoute.LOYALTY)
}
fun NavController.navigateToWebView(redirectUrl: String, pageHeader: String?) {
    // The pageHeader argument is appended only when it is non-null. Both are encoded, so a page's own
    // query (&, %20) stays in the url argument.
    this.navigate("${AIRoute.WEB_VIEW}?url=${Uri.encode(redirectUrl)}${pageHeader?.let { "&pageHeader=${Uri.encode(it)}" } ?: ""}")
}
