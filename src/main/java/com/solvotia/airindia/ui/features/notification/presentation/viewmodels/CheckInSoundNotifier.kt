/*
 * Serves as a TripsData callback that ignores the trip data and at most plays a fixed bell
 * resource through the view model's context.
 */
package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

/**
 * Plays a notification sound for a check-in event when [shouldNotifyWithSound] is set.
 */
internal class CheckInSoundNotifier(
    private val shouldNotifyWithSound: Boolean,
    private val viewModel: NotificationViewModel,
) : (TripsData) -> Unit {
    override fun invoke(data: TripsData) {
        // The flag is fixed at construction, so one instance either always or never plays the
        // sound.
        if (shouldNotifyWithSound) {
            AIUtils.notifyUserWithSound(
                viewModel.context,
                R.raw.auckland_app_bell_2_315237
            )
        }
    }
}
