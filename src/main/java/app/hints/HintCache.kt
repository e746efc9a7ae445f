/*
 * Keeps two hint slots, each a replay-one flow with a last stored value, and picks one by load
 * type. Writes to the slots and to the shared source go through one lock.
 */
package app.hints

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class HintCache {

    /**
     * START reads the prefetch slot and END the refresh slot; any other LoadType throws
     * IllegalArgumentException.
     */
    fun hintsFor(loadType: LoadType) = when(loadType) {
        LoadType.START -> hintState.prefetchHints.hints
        LoadType.END -> hintState.refreshHints.hints
        else -> throw IllegalArgumentException("invalid load type for hints")
    }

    val hintState = HintStore()

    class HintSlot {
        // Emitting never suspends: an overflow drops the older item, and new collectors get just
        // the latest one.
        val hints = MutableSharedFlow<Any>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        var value: Hint? = null
    }

    class HintStore {
        val prefetchHints = HintSlot()
        val refreshHints = HintSlot()

        var source: Hint.HintSource? = null
        
        val lock = ReentrantLock()

    inline fun update(
            source: Hint.HintSource?,
            block: (prefetchHint: HintSlot, refreshHint: HintSlot) -> Unit,
        ) {
            lock.withLock {
                // only replace the stored source when a new one is given
                if (source != null) {
                    this.source = source
                }

                block(prefetchHints, refreshHints)
            }
        }
    }
}
