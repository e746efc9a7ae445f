/*
 * An enter transition object for navigation destinations that fades the entering screen in over
 * one second.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeInEnterTransitionDefault :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is not read, so the result does not depend on the route; the fade always lasts
        // 1000 ms.
        return fadeIn(animationSpec = tween(durationMillis = 1000))
    }

}
