/*
 * Base random source whose subclasses supply only nextBits, from which the other draws are built:
 * nextInt takes 32 bits, bounded ints go through nextIntRange, and nextLong joins two ints. The
 * companion object is itself a RandomBase that forwards every call to a platform instance, so
 * RandomBase.Default can be used directly.
 */
package randomutil

import platformimpl.PlatformSupport
import java.io.Serializable

abstract class RandomBase {

    public abstract fun nextBits(bitCount: Int): Int

    public open fun nextInt(): Int {
        return nextBits(32)
    }

    public open fun nextIntBound(bound: Int): Int {
        return nextIntRange(0, bound)
    }

    public open fun nextIntRange(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        // The span overflows to a negative value when it exceeds Int.MAX_VALUE, e.g. from = -2,
        // until = Int.MAX_VALUE.
        val n = until - from

        if (n > 0 || n == Int.MIN_VALUE) {
            // Power of two: take exactly the needed number of bits
            if ((-n and n) == n) {
                // For n = 8 this gives 3 bits (0..7); for n = Int.MIN_VALUE, a span of 2^31, it
                // gives 31 bits.
                val bitCount = 31 - n.countLeadingZeroBits()
                val rnd = nextBits(bitCount)
                return from + rnd
            }
            // Reject values that would bias the modulo
            while (true){
                // Shifting right keeps a non-negative 31-bit value.
                val bits = nextInt() ushr 1
                val rnd = bits % n
                // The sum overflows negative only when bits lies in the final partial block of n
                // values, which is rejected.
                if (bits - rnd + (n - 1) >= 0) {
                    return from + rnd
                } else {
                    continue
                }
            }
        } else {
            // Range wider than Int.MAX_VALUE: draw until a value falls inside
            while (true) {
                val r = nextInt()
                if (from <= r && r < until) {
                    return r
                } else {
                    continue
                }
            }

        }
    }

    public open fun nextLong(): Long {
        return (nextInt().toLong() shl 32) + nextInt()
    }

    public companion object Default : RandomBase(), Serializable {
        @JvmField
        val platformRandom: RandomBase = PlatformSupport.implementations.defaultPlatformRandom()

        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)

        override fun nextInt(): Int = platformRandom.nextInt()

        override fun nextIntBound(bound: Int): Int = platformRandom.nextIntBound(bound)

        override fun nextIntRange(from: Int, until: Int): Int = platformRandom.nextIntRange(from, until)

        override fun nextLong(): Long = platformRandom.nextLong()
    }
}
