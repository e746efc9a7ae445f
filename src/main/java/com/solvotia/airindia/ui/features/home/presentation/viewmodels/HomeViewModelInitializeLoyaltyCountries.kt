/*
 * Suspending HomeViewModel extension that only delegates to fetchLoyaltyCountries.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

suspend fun HomeViewModel.initializeLoyaltyCountries() {
    fetchLoyaltyCountries()
}
