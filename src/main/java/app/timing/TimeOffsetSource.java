/*
 * Declares two suspending methods that take longs and an rf.a_2 continuation, plus two synchronous
 * methods returning a long from longs and an int.
 */
package app.timing;

import S1.s_2;

import org.jetbrains.annotations.NotNull;

public interface TimeOffsetSource {
    Object awaitRange(long first, long second, @NotNull rf.a_2<? super s_2> continuation);

    Object awaitUntil(long value, @NotNull rf.a_2<? super s_2> continuation);

    long computeDelay(int mode, long first, long second);

    long offsetBy(long value, int mode);
}
