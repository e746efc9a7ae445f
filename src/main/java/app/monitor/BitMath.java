package app.monitor;

/** Quantises samples to six-bit levels between their minimum and maximum. */
final class BitMath {
    static int mask = 63;

    private BitMath() {
    }

    static byte[] encodeSamples(float[] samples, float min, float max) {
        byte[] levels = new byte[samples.length];
        float range = max - min;
        for (int i = 0; i < samples.length; i++) {
            int level = range == 0.0F ? 0 : Math.round((samples[i] - min) / range * mask);
            levels[i] = (byte) (level & mask);
        }
        return levels;
    }
}
