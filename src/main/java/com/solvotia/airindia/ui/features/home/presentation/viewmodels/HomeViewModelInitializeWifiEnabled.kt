/*
 * Suspending HomeViewModel extension that only delegates to fetchWifiEnabledFlightNames.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

suspend fun HomeViewModel.initializeWifiEnabledFlightNames() {
    fetchWifiEnabledFlightNames()
}
