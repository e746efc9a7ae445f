/*
 * Navigation options for opening the phone OTP screen. launchSingleTop stops a second copy from
 * being pushed when that screen is already on top.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

object NavigateToUpdatePhoneOtpOptions : Lambda<Unit>(1),
    Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        val navOptionsBuilder = p1
        navOptionsBuilder.launchSingleTop = true
    }

}
