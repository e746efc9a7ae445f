/*
 * Creates the search-enabled flag as false, so searching stays disabled until validation runs.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class SearchEnabledStateProvider() : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
