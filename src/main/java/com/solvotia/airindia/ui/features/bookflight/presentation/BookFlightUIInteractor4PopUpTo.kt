/*
 * Pop-up options callback that sets inclusive, so the "Home" entry is removed along with
 * everything above it.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.PopUpToBuilder

internal object BookFlightUIInteractor4PopUpTo : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToOptions: PopUpToBuilder) {
        popUpToOptions.inclusive = true
    }
}
