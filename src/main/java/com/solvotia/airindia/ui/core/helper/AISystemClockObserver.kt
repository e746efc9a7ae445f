/*
 * Publishes the local hour, minute and second as three StateFlows that a background coroutine
 * refreshes from Calendar about once a second. Since StateFlow ignores equal values, hourFlow
 * emits only when the hour changes, as from 10:59:59 to 11:00:00.
 */
package com.solvotia.airindia.ui.core.helper

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AISystemClockObserver {

    /**
     * Seeded from the getters below; they have no backing field, so reading them during
     * initialization already gives the current time.
     */
    private val currentHourFlow = MutableStateFlow(currentHour)

    private val currentMinuteFlow = MutableStateFlow(currentMinute)

    private val currentSecondFlow = MutableStateFlow(currentSecond)

    val hourFlow = currentHourFlow.asStateFlow()

    val minuteFlow = currentMinuteFlow.asStateFlow()

    val secondFlow = currentSecondFlow.asStateFlow()

    private val currentHour: Int
        get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    private val currentMinute: Int
        get() = Calendar.getInstance().get(Calendar.MINUTE)

    private val currentSecond: Int
        get() = Calendar.getInstance().get(Calendar.SECOND)

    init {
        CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                // The first refresh comes one second after construction, so the values seen before
                // then are those from construction.
                delay(1000)
                currentHourFlow.value = currentHour
                currentMinuteFlow.value = currentMinute
                currentSecondFlow.value = currentSecond
            }
        }
    }
}
