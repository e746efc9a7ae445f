/*
 * Suspending callable that makes the home view model fetch its airport details list from the
 * server.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope

class AirportDetailsLoader(private val model: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope){
        model.fetchAirportDetailsListFromServer()
    }
}
