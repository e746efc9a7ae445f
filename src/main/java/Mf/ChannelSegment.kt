/*
 * Keeps one segment of channel slots in a single atomic array and resolves a slot when g is
 * called. g rereads the slot state through k: settled markers end the call, two markers make it
 * spin, and b1_2 or v_2 states are swapped through the compare-and-set helper j. After that swap,
 * m clears the element and l may report the slot's global position to channel B before calling h.
 */
package Mf

import kotlinx.coroutines.CoroutineExceptionHandlerKt as I_2
import Kf.b1_2
import kotlinx.coroutines.internal.Segment as B_2
import Pf.E_2
import kotlinx.coroutines.internal.OnUndeliveredElementKt as w_2
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    @JvmField val B: b_2<E>?,
    pointers: Int,
) : B_2<ChannelSegment<E>>(id, prev, pointers) {

    // Each slot takes two cells: the element at 2 * index and its state at 2 * index + 1.
    @JvmField
    val C = AtomicReferenceArray<Any?>(e_2.b * 2)

    override fun f(): Int = e_2.b

    @Suppress("UNCHECKED_CAST")
    override fun g(index: Int, context: CoroutineContext) {
        val slots = e_2.b
        // Indexes from e_2.b up to twice that reuse the first-half slots, but they pick e_2.j as
        // the new state and run the channel's y handler; if e_2.b were 32, index 35 would resolve
        // to slot 3.
        val inSecondHalf = index >= slots
        var slot = index
        if (inSecondHalf) {
            slot -= slots
        }
        // The element is read once before the loop, so the handler still gets it after m has
        // cleared the cell.
        val element = C.get(slot * 2)
        while (true) {
            val state = k(slot)
            val channel = B
            if (state !is b1_2 && state !is v_2) {
                // A slot already set to e_2.j or e_2.k only has its element dropped and never
                // reaches l.
                if (state === e_2.j || state === e_2.k) {
                    m(slot, null)
                    if (inSecondHalf) {
                        val onUndelivered = channel!!.y
                        if (onUndelivered != null) {
                            val exception = w_2.a(onUndelivered, element as E, null)
                            if (exception != null) {
                                I_2.a(context, exception)
                            }
                        }
                    }
                    return
                }
                if (state === e_2.g || state === e_2.f) {
                    continue
                }
                if (state === e_2.i || state === e_2.d) {
                    return
                }
                if (state !== e_2.l) {
                    throw IllegalStateException("unexpected state: $state")
                }
                return
            }
            // A lost race restarts the loop with the fresh state. A win notifies the channel only
            // for first-half indexes.
            if (j(state, slot, if (inSecondHalf) e_2.j else e_2.k)) {
                m(slot, null)
                l(slot, !inSecondHalf)
                if (inSecondHalf) {
                    val onUndelivered = channel!!.y
                    if (onUndelivered != null) {
                        val exception = w_2.a(onUndelivered, element as E, null)
                        if (exception != null) {
                            I_2.a(context, exception)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * A failed compareAndSet is retried while the cell still holds expected. The method returns
     * false once the cell holds something else.
     */
    fun j(expected: Any?, index: Int, update: Any?): Boolean {
        val array = C
        val stateIndex = index * 2 + 1
        while (!array.compareAndSet(stateIndex, expected, update)) {
            if (array.get(stateIndex) !== expected) {
                return false
            }
        }
        return true
    }

    fun k(index: Int): Any? = C.get(index * 2 + 1)

    fun l(index: Int, notifyChannel: Boolean) {
        if (notifyChannel) {
            val channel = B!!
            val slots = e_2.b.toLong()
            // With z = 2 and 32 slots, slot 5 reports position 69.
            channel.K(z * slots + index)
        }
        h()
    }

    fun m(index: Int, element: Any?) {
        C.lazySet(index * 2, element)
    }

    fun n(index: Int, state: E_2) {
        C.set(index * 2 + 1, state)
    }
}
