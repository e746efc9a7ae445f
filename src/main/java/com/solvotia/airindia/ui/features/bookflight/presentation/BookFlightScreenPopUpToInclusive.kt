/*
 * Pop-up options callback that sets inclusive, so the popUpTo target is removed with everything
 * above it.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.PopUpToBuilder

internal object BookFlightScreenPopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToOptions: PopUpToBuilder) {
        popUpToOptions.inclusive = true
    }
}
