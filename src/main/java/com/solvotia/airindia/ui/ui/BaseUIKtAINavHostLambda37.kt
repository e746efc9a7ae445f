/*
 * Returns the enter transition for the last destination here; since the scope goes unused,
 * entering always yields E_2.e applied to m_2.d(1000, 0, null, 6), 0f and 2.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.EnterExitTransitionKt as E_2
import androidx.compose.animation.EnterTransition as g0_2
import androidx.compose.animation.AnimatedContentTransitionScope as n_2
import androidx.compose.animation.core.AnimationSpecKt as m_2
import androidx.navigation.NavBackStackEntry as j_2

internal object BaseUIKtAINavHostLambda37 :
    Lambda<g0_2?>(
        1,
    ),
    Function1<n_2<j_2>, g0_2?> {
    override fun invoke(composable: n_2<j_2>): g0_2? = E_2.e(m_2.d(1000, 0, null, 6), 0f, 2)
}
