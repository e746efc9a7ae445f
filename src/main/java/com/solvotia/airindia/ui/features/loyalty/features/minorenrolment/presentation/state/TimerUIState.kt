/*
 * Carries a countdown value that starts at 30 in the default state.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

data class TimerUIState(
	val remainingTime: Int = 30
)
