package app.async

import com.adobe.marketing.mobile.SharedStateResult
import com.adobe.marketing.mobile.SharedStateStatus
import java.util.TreeMap

/**
 * Shared states keyed by version number.
 */
class SharedStateTimeline(stateName: String) {
    /** version → shared state. */
    val states = TreeMap<Int, SharedState>()

    /** Returns the state at or before [atVersion], else the earliest one, else a NONE result. */
    @Synchronized
    fun resolveState(atVersion: Int): SharedStateResult {
        // floorEntry picks the highest version not above atVersion: with versions 2 and 5, asking
        // for 4 gives 2, and asking for 1 falls back to 2.
        val entry = states.floorEntry(atVersion)?.value
        return entry?.let { SharedStateResult(it.status, it.data) }
            ?: states.firstEntry()?.value?.let { SharedStateResult(it.status, it.data) }
            ?: SharedStateResult(SharedStateStatus.NONE, null)
    }
}
