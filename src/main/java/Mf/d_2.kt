/*
 * Wraps segment creation as a two-argument function. It takes a boxed id and a previous
 * ChannelSegment and builds a segment linked after prev that shares prev's channel B and starts
 * with zero pointers. x holds a shared instance.
 */
package Mf

import kotlin.jvm.internal.FunctionReferenceImpl

class d_2 : FunctionReferenceImpl(
    2,
    e_2::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: Any?, prev: Any?): Any? {
        val longValue = (id as Number).toLong()
        val segment = prev as ChannelSegment<Any?>
        e_2.a
        val channel = segment.B!!
        return ChannelSegment(longValue, segment, channel, 0)
    }

    companion object {
        @JvmField
        val x = d_2()
    }
}
