/*
 * Supplies an enter transition for a navigation destination. Invoke ignores its scope and returns
 * a transition built from a 1000 ms tween, and it holds no state in its one shared object.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.EnterExitTransitionKt as E_2
import androidx.compose.animation.EnterTransition as g0_2
import androidx.compose.animation.AnimatedContentTransitionScope as n_2

object AINavHost41 :
    Lambda<g0_2>(
        1
    ),
    (n_2<NavBackStackEntry>) -> g0_2 {
    override fun invoke(scope: n_2<NavBackStackEntry>): g0_2 {
        return E_2.e(
            tween(durationMillis = 1000),
            0.0f,
            2
        )
    }
}
