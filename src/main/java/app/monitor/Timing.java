/*
 * Process-wide static timing and mode values; MotionSensor reads flushMode and resets it after
 * forcing one immediate emit.
 */
package app.monitor;

public final class Timing {
    public static long startTime = System.currentTimeMillis();
    public static long lastEventTime = 0;
    public static int sampleState;
    public static int flushMode = 0;
    static { StringDecoder.decrypt(""); }
    public static long lastFlushTime = 0;
    public static int phase = -1;
}
