/*
 * Suspending callable that asks the home view model for marketing promotions, passing the login
 * state given at construction.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.ui.LoginState
import kotlinx.coroutines.CoroutineScope

class MarketingPromotionsLauncher(private val model: HomeViewModel, private val loginState: LoginState) {
        suspend operator fun invoke(scope: CoroutineScope) {
           model.getMarketingPromotions(loginState)
        }
}
