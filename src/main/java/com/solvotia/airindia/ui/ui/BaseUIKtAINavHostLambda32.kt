/*
 * Draws the RenreDorInteractor screen for one host destination, first passing O_2.e the same
 * status bar and bottom navigation values and the same white-status-bar reset block as the other
 * destinations.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.runtime.EffectsKt as O_2
import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.gartetia.RenreDorInteractor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavBackStackEntry as j_2

internal class BaseUIKtAINavHostLambda32(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val navController: Q_2,
    private val setBaseUIState: (BaseUIState) -> Unit
) :
    Lambda<Unit>(
        2,
    ),
    Function2<l_2, j_2, Unit> {
    @Composable
    override fun invoke(composable: l_2, it: j_2) {
        O_2.e(
            baseUIState.statusBarColor,
            baseUIState.bottomNavigationVisibility
        ) { setBaseUIState(baseUIState.copy(false, statusBarColor = aiWhite)) }
        // Only the state, updateBaseUIState and navController are forwarded; the four nulls and
        // true fill the remaining positional parameters, and setBaseUIState is used only by the
        // reset block.
        RenreDorInteractor(
            baseUIState,
            null,
            null,
            null,
            null,
            updateBaseUIState,
            true,
            navController
        )
    }
}
