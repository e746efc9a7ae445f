/*
 * Forwards every CreateMinorAccountEvent it receives to the captured MinorViewModel's onEvent.
 * This lets the view model's event handler be passed wherever a one-argument function is expected.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.CreateMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorViewModel

internal class OnMinorEventAction(val `$viewmodel`: MinorViewModel) : Function1<CreateMinorAccountEvent, Unit> {
    override fun invoke(event: CreateMinorAccountEvent) {
        this.`$viewmodel`.onEvent(event)
    }
}
