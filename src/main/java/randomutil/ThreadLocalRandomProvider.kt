/*
 * Gives each thread its own java.util.Random, created on that thread's first access, so threads
 * never share one generator.
 */
package randomutil

import java.util.Random

internal class ThreadLocalRandomProvider : RandomProvider() {

    private val threadLocal = RandomThreadLocal()

    override val random: Random
        get() = threadLocal.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

}
