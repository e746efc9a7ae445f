/*
 * Creates the initial calendar visibility state, false, for use as a rememberSaveable initializer.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class CalendarVisibleStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
