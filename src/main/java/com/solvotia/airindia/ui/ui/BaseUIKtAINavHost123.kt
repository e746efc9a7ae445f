/*
 * Supplies an enter transition for a navigation host: a stateless singleton that maps an
 * AnimatedContentTransitionScope over NavBackStackEntry to an EnterTransition.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.EnterExitTransitionKt as E_2
import androidx.compose.animation.EnterTransition as g0_2
import androidx.compose.animation.AnimatedContentTransitionScope as n_2
import androidx.compose.animation.core.AnimationSpecKt as m_2
import androidx.navigation.NavBackStackEntry as j_2

internal object BaseUIKtAINavHost123 : Function1<n_2<j_2>, g0_2> {

    // 1000 ms tween; the remaining arguments are left at their defaults
    override fun invoke(animatedContentScope: n_2<j_2>): g0_2 {
        // The scope is never read, so each call builds a new transition from the same arguments.
        return E_2.e(m_2.d(1000, 0, null, 6), 0.0f, 2)
    }

}
