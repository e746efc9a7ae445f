/*
 * Names each onboarding step the screen can show; HOME ends onboarding.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation

enum class OnBoardingRoute {
    LocationPermission,
    NotificationPermission,
    OnBoardingPager,
    HOME
}
