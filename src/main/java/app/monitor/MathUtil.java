package app.monitor;

final class MathUtil {
    private MathUtil() {
    }

    /** The smallest power of two that is at least value (1 for value below 2). */
    static long roundUpPowerOfTwo(long value) {
        long power = 1L;
        while (power < value) {
            power <<= 1;
        }
        return power;
    }
}
