/*
 * Holds two reusable empty composable lambdas, each made once through composableLambdaInstance
 * with its own fixed key and tracking disabled. Each is cast to a plain function type so it can
 * fill a content slot that takes either positions or no arguments, with no new lambda on each
 * call.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import androidx.compose.material3.TabPosition as k5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SwitchButtonFlightTimetableKt` {
    // Empty content taking the list of positions
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function3<List<k5_2>, Composer, Int, Unit> =
        composableLambdaInstance(1694154520, false) { _: List<k5_2>, _: Composer, _: Int -> } as Function3<List<k5_2>, Composer, Int, Unit>

    // Empty content; only skips its group when nothing changed
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1457270889, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Both branches produce no UI, so skipping only saves work within the composer's
                // group.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
