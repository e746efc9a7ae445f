package app.monitor;

/**
 * Holder of the sensor code's hidden strings. Nothing is decoded here: decrypt hands back its
 * argument unchanged.
 */
final class MotionAnalyzer {
    private MotionAnalyzer() {
    }

    static String decrypt(String text) {
        return text;
    }
}
