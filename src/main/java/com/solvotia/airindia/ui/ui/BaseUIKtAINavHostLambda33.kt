/*
 * Configures one navigation argument: its type is NavType.StringType, a flag on the builder's a is
 * set true, and a(null) is called last.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavType as Y_2
import androidx.navigation.NavArgumentBuilder as h_2

internal object BaseUIKtAINavHostLambda33 :
    Lambda<Unit?>(
        1,
    ),
    Function1<h_2, Unit?> {
    override fun invoke(navArgument: h_2) {
        navArgument.b(Y_2.StringType)
        navArgument.a.b = true
        navArgument.a(null)
    }
}
