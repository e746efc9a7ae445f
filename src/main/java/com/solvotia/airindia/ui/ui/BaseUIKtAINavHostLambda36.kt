/*
 * Shows a web page as one host destination: it reads url and pageHeader from the back stack
 * entry's arguments, resets the base UI state to a white status bar through O_2.e, then hands
 * everything to WebView, whose callback can send the user to Loyalty.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.runtime.EffectsKt as O_2
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.navigation.NavController as m_2

internal class BaseUIKtAINavHostLambda36(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val navController: Q_2,
    private val baseUIComponentsVisibility: (Boolean) -> Unit
) :
    Lambda<Unit>(
        2,
    ),
    Function2<l_2, j_2, Unit> {
    @Composable
    override fun invoke(composable: l_2, it: j_2) {
        // it.a() can be null, so both reads use safe calls and come back null when the entry has
        // no arguments.
        val bundle = it.a()
        val url = bundle?.getString("url")
        val pageHeader = it.a()?.getString("pageHeader")
        O_2.e(
            baseUIState.statusBarColor,
            baseUIState.bottomNavigationVisibility
        ) { setBaseUIState(baseUIState.copy(false, statusBarColor = aiWhite)) }

        // showBack is true only when the route gave a url; otherwise the page uses
        // baseUIState.data if it is a String, else null.
        WebView(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            updateUIState = setBaseUIState,
            showBack = url != null,
            url = url ?: baseUIState.data as? String,
            pageHeader = pageHeader,
            navController = navController,
            addOnLoading = baseUIComponentsVisibility,
            claimVoucherPrefillData = { event: String, _: Boolean ->
                if (event == "LOYALTY_SIGNIN_ACTION") {
                    // Pop back and open Loyalty on the main looper
                    Handler(Looper.getMainLooper()).post {
                        navController.s()
                        // Loyalty is opened after s() only when h()?.y?.E is not already
                        // "Loyalty"; other events and the Boolean are ignored.
                        if (navController.h()?.y?.E != "Loyalty")
                            m_2.q(navController, "Loyalty", null, 6)
                    }
                }
            },
        )
    }
}
