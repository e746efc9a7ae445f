package app.async

import com.adobe.marketing.mobile.SharedStateResult as c0
import com.adobe.marketing.mobile.SharedStateStatus as d0_2
import java.util.TreeMap

/**
 * Shared states keyed by version number.
 */
class SharedStateTimeline(stateName: String) {
    /** version → shared state. */
    val states = TreeMap<Int, SharedState>()

    /** Returns the state at or before [atVersion], else the earliest one, else a NONE result. */
    @Synchronized
    fun resolveState(atVersion: Int): c0 {
        // floorEntry picks the highest version not above atVersion: with versions 2 and 5, asking
        // for 4 gives 2, and asking for 1 falls back to 2.
        val entry = states.floorEntry(atVersion)?.value
        return entry?.let { c0(it.status, it.data) }
            ?: states.firstEntry()?.value?.let { c0(it.status, it.data) }
            ?: c0(d0_2.NONE, null)
    }
}
