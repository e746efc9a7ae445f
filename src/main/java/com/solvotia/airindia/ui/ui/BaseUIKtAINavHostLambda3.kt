/*
 * Supplies the exit transition for one destination of the navigation host; the scope is ignored,
 * so leaving always uses E_2.f over the same spec that m_2.d builds.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.EnterExitTransitionKt as E_2
import androidx.compose.animation.ExitTransition as i0_2
import androidx.compose.animation.AnimatedContentTransitionScope as n_2
import androidx.compose.animation.core.AnimationSpecKt as m_2
import androidx.navigation.NavBackStackEntry as j_2

internal object BaseUIKtAINavHostLambda3 :
    Lambda<i0_2?>(
        1,
    ),
    Function1<n_2<j_2>, i0_2?> {
    override fun invoke(composable: n_2<j_2>): i0_2? = E_2.f(m_2.d(1000, 0, null, 6), 2)
}
