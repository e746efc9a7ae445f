/*
 * Suspending wrapper that hands discover-destination setup to the given view model.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

suspend fun loadDiscoverDestinations(model: HomeViewModel) {
    model.initDiscoverDestinations()
}
