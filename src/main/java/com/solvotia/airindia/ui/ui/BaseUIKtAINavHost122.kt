/*
 * Shows BookFlightUIInteractor as a navigation destination, as a four-argument function taking a
 * composer. It reads booking data from the saved state of the NavHostController's current entry
 * and keeps it across recompositions. It then passes that data to the interactor along with the
 * shared base UI state, its callbacks and the login state.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function4 as o_2
import androidx.compose.runtime.StructuralEqualityPolicy as C1_2
import androidx.compose.runtime.EffectsKt as O_2
import androidx.compose.runtime.ComposablesKt as i_2
import androidx.compose.runtime.State as q0_2
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIInteractor
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.navigation.navigateToWebView
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.lifecycle.SavedStateHandle as H_2
import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavBackStackEntry as j_2

internal class BaseUIKtAINavHost122(
    private val navController: Q_2,
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
    private val loginState: LoginState,
) : o_2<l_2, j_2, P0.l_2?, Int, Unit> {

    override fun invoke(
        animatedContentScope: l_2,
        navBackStackEntry: j_2,
        composer: P0.l_2?,
        index: Int
    ) {
        val contextView = navController
        val remoteNavBackStackEntry = contextView.m()
        // Remembered per current back stack entry: the booking data handed over through its saved state
        composer!!.e(-1225021244)
        val entryChanged = composer.K(remoteNavBackStackEntry)
        var remembered = composer.f()
        // The saved-state lookup runs only in these two cases; otherwise the object from
        // composer.f() is reused without rereading the handle.
        if (entryChanged || remembered == P0.l_2.a_2.a) {
            // The safe calls mean a missing entry, handle or "book-flight-data" key all end in a
            // State holding null.
            val savedStateHandle = contextView.m()?.H?.value as H_2?
            val data = savedStateHandle?.b("book-flight-data") as BookFlightExternalData?
            remembered = i_2.i(data, C1_2.a)
            composer.D(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val bookFlightExternalData = remembered as q0_2<BookFlightExternalData?>
        composer.H()
        // The lambda copies the baseUIState captured at construction, clearing fullscreenLoader
        // and setting a white background while keeping every other field, then passes it to
        // setBaseUIState.
        O_2.e(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility, {
            setBaseUIState(
                baseUIState.copy(
                    fullscreenLoader = false,
                    baseBackgroundColor = aiWhite,
                ),
            )
        }, composer)
        // deepLinkData prefers the deep link, then the loyalty-app push data, then the saved-state
        // data; for example, if push data is present and there is no deep link, the saved-state
        // value is not used here.
        BookFlightUIInteractor(
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            baseUIState = baseUIState,
            navController = contextView,
            deepLinkData = baseUIState.bookFlightDeepLinkData
                ?: baseUIState.bookFlightLoyaltyAppPushData
                ?: bookFlightExternalData.value,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            callerScreen = loginState,
            navigateToAFB = fun(homeRoute: HomeRoute) {
                // homeRoute is ignored, and .value is read when the callback runs; the web view
                // opens only if both the saved-state data and its webUrl are non-null, even when
                // deepLinkData came from elsewhere.
                bookFlightExternalData.value?.let { data ->
                    data.webUrl?.let { webUrl ->
                        navigateToWebView(contextView, webUrl, null)
                    }
                }
            },
        )
    }
}
