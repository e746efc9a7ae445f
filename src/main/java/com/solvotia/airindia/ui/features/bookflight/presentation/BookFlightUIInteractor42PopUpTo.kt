/*
 * Pop-up options callback that sets inclusive, so the popUpTo target route is removed as well.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.PopUpToBuilder

internal object BookFlightUIInteractor42PopUpTo : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToOptions: PopUpToBuilder) {
        popUpToOptions.inclusive = true
    }
}
