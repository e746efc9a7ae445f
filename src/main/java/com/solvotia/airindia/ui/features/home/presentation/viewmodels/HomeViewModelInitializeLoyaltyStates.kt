/*
 * Suspending HomeViewModel extension that only delegates to fetchLoyaltyStates.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

suspend fun HomeViewModel.initializeLoyaltyStates() {
    fetchLoyaltyStates()
}
