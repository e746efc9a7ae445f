/*
 * Holds the splash screen state: an optional splash item, and the current route, which starts at
 * SPLASH.
 */
package com.solvotia.airindia.ui.features.splash.presentation

import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse

data class SplashUIState(
    val splashItem: SplashResponse.Data.SplashList.SplashItem? = null,
    val splashRoute: SplashRoute = SplashRoute.SPLASH
)
