/*
 * Extends i_2 with two suspending entries. z takes full playback settings for a composition, and r
 * takes a composition with a progress, an iteration and a reset flag.
 */
package w6;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface c_2 extends i_2 {
    Object z(s6.b_2 composition, int iteration, int iterations, boolean reverse, float speed, k_2 clip, float initialProgress, boolean continueFromPrevious, @NotNull j_2 behavior, boolean ignoreSystemScale, @NotNull rf.a_2 continuation);

    Object r(s6.b_2 composition, float progress, int iteration, boolean reset, @NotNull rf.a_2<? super Unit> continuation);
}
