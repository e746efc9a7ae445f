package app.monitor;

/**
 * Seed and key text of the waveform checks, and the cosine transform they run. Nothing is
 * decoded here: decrypt hands back its argument unchanged.
 */
final class TableCipher {
    static int counter;
    static String decodedKey = "";

    private TableCipher() {
    }

    static String decrypt(String text) {
        return text;
    }

    /**
     * Replaces data[offset, offset + length) with its DCT-II coefficients, using scratch (at least
     * length long) for the result before it is copied back.
     */
    static void fastDct(int offset, int length, float[] data, float[] scratch) {
        for (int k = 0; k < length; k++) {
            double sum = 0.0;
            for (int n = 0; n < length; n++) {
                sum += data[offset + n] * Math.cos(Math.PI / length * (n + 0.5) * k);
            }
            scratch[k] = (float) sum;
        }
        System.arraycopy(scratch, 0, data, offset, length);
    }
}
