/*
 * Passes each state value it receives straight to the view model's update method, so that method
 * can be used as a one-argument function value.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import com.solvotia.airindia.ui.features.authentication.presentation.state.AKAMAIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorViewModel

internal class UpdateAkamaiStateAction(val `$viewmodel`: MinorViewModel) : Function1<AKAMAIState, Unit> {
    override fun invoke(akamaiState: AKAMAIState) {
        this.`$viewmodel`.updateAkamaiState(akamaiState)
    }
}
