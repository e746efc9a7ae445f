/*
 * Pop-up options callback that marks the "Home" popUpTo inclusive, so Home is also removed.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.PopUpToBuilder

internal object BookFlightUIInteractor39PopUpTo : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToOptions: PopUpToBuilder) {
        popUpToOptions.inclusive = true
    }
}
