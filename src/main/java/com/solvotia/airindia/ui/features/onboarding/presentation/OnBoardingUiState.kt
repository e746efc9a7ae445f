/*
 * Holds the step the onboarding screen shows, starting at the location permission step.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation

data class OnBoardingUiState(
    var route: OnBoardingRoute = OnBoardingRoute.LocationPermission,
)
