/*
 * Function object called with a trip that plays the boarding-start sound through the view model's
 * context when built with sound enabled, and otherwise does nothing.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

class CheckInNotifier(
    private val shouldNotifyWithSound: Boolean,
    private val viewModel: HomeViewModel
) : (TripsData) -> Unit {
    override fun invoke(trip: TripsData) {
        if (shouldNotifyWithSound) {
            AIUtils.notifyUserWithSound(viewModel.context, R.raw.boarding_start_sound)
        }
    }
}
