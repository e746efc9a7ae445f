/*
 * Forwards each LinkMinorAccountEvent it receives to the view model's onEvent, so a screen can
 * take a plain function type instead of the view model itself.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.LinkMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.LinkMinorViewModel

class OnLinkMinorEvent(private val viewmodel: LinkMinorViewModel): (LinkMinorAccountEvent) -> Unit {
    override fun invoke(it: LinkMinorAccountEvent) {
        viewmodel.onEvent(it)
    }
}
