/*
 * Shows the data-migration screen as a navigation destination, after setting the shared UI state
 * to hide bottom navigation and use a transparent status bar. The class holds the state and both
 * of its update callbacks. Invoke ignores its scope and back-stack entry and passes only the state
 * and updateBaseUIState on to DataMigrationUiInteractor.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import com.solvotia.airindia.ui.features.dataMigration.presentation.DataMigrationUiInteractor
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2

class AINavHost4(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
) :
    Lambda<Unit>(
        4
    ),
    @Composable (l_2,
            NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: l_2,
        it: NavBackStackEntry,
    ) {
        // Whenever the bottom navigation visibility or status bar colour changes,
        // hide the bottom navigation and make the status bar transparent.
        LaunchedEffect(
            baseUIState.bottomNavigationVisibility,
            baseUIState.statusBarColor
        ) {
            // The copy changes only these two fields and keeps every other field of the state
            // captured at construction. The effect's keys are the same two fields, so once they
            // already hold false and aiTransparent, a new run sets the same values again.
            setBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = false,
                    statusBarColor = aiTransparent
                )
            )
        }
        DataMigrationUiInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState
        )
    }

}
