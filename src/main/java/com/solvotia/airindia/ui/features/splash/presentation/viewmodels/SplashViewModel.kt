/*
 * Backs the splash screen. On creation it starts fetching three keys through the app use case. It
 * holds the chosen route in an observable state flow and forwards splash loading and onboarding
 * checks to the splash use case.
 */
package com.solvotia.airindia.ui.features.splash.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase2.AppUseCase
import com.solvotia.airindia.ui.features.splash.presentation.SplashRoute
import com.solvotia.airindia.ui.features.splash.presentation.SplashUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import splash.SplashUseCase

class SplashViewModel(
    private val splashUseCase: SplashUseCase,
    private val appUseCase: AppUseCase
) : ViewModel() {

    /**
     * Each fetch runs in its own coroutine, so the three run at the same time in no set order, and
     * their results are not kept here.
     */
    init {
        viewModelScope.launch {
            appUseCase.getOCPKey()
        }

        viewModelScope.launch {
            appUseCase.getAPIKey()
        }

        viewModelScope.launch {
            appUseCase.getLoyaltyOCPKey()
        }
    }

    private var _uiState: MutableStateFlow<SplashUIState> = MutableStateFlow(SplashUIState())
    val uiState: StateFlow<SplashUIState> = _uiState

    fun setSelectedRoute(route: SplashRoute) {
        // update copies the previous state, so the splash item keeps its value while only the
        // route changes.
        _uiState.update { prevState ->
            prevState.copy(
                splashRoute = route
            )
        }
    }

    suspend fun getSplashDataFromServer() {
        splashUseCase.fetchSplashDataFromServer()
    }

    /**
     * Saving waits until the fetch returns, and both run in the caller's coroutine rather than
     * viewModelScope.
     */
    suspend fun getSplashItem() {
        val splashItem = splashUseCase.fetchSplashItem()
        splashUseCase.repository.saveSplashItem(splashItem)
    }

    fun isDataMigrationNeeded() =
        false

    /** Records the version code the data was last migrated at. */
    fun setDataMigrationCompleted() {
        appUseCase.aiDataStore.lastMigratedVersionCode = 6073
    }

    fun isUserOnBoarded() =
        splashUseCase.onBoardingRepository.isUserOnBoarded()

}
