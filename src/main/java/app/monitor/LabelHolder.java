/*
 * Holds one static label string, assigned once by the static initializer through
 * MotionAnalyzer.decrypt.
 */
package app.monitor;

public final class LabelHolder {
    public static String label = "";

    static {
        LabelHolder.initLabel();
    }

    public static void initLabel() {
        LabelHolder.label = MotionAnalyzer.decrypt("");
    }
}
