/*
 * Runs one refresh cycle: it sets the shared refreshing flag, waits 500 ms, calls onRefresh, then
 * clears the flag.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class FollowedFlightsRefreshJob(private val onRefresh: () -> Unit, private val refreshing: MutableState<Boolean>){
    suspend fun refresh() {
        refreshing.value = true
        delay(500)
        onRefresh.invoke()
        refreshing.value = false

    }
}
