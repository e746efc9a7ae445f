/*
 * Names the two views the splash destination can show in turn.
 */
package com.solvotia.airindia.ui.features.splash.presentation

enum class SplashRoute {
    SPLASH,
    ONBOARDING,
}
