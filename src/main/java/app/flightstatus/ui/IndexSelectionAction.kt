/*
 * Action that stores a key's index in shared int state, then passes it to the callback.
 */
package app.flightstatus.ui

import androidx.compose.runtime.MutableIntState

class IndexSelectionAction(
    private val indexByKey: HashMap<String, Int>,
    private val onIndexChanged: (Int) -> Unit,
    private val key: String,
    private val pagerState: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        // Uses the position in HashMap iteration order, not the mapped value; a missing key gives
        // -1.
        val index = indexByKey.entries.indexOfFirst { it.key == key }
        pagerState.intValue = index
        onIndexChanged(pagerState.value)
    }
}
