/*
 * Defines two shared composable lambdas with empty bodies, each created once by
 * composableLambdaInstance with a fixed key and tracking off. Each is cast to a plain function
 * type so callers can pass it as a content slot without building a new lambda each time.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import androidx.compose.material3.TabPosition as k5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$OnewayRoundSelectionSwitchKt` {
    // Empty content taking the list of positions
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function3<List<k5_2>, Composer, Int, Unit> =
        composableLambdaInstance(524997435, false) { _: List<k5_2>, _: Composer, _: Int -> } as Function3<List<k5_2>, Composer, Int, Unit>

    // Empty content; only skips its group when nothing changed
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(967700218, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // When the condition fails the body still draws nothing, so both paths give the
                // same empty output.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
