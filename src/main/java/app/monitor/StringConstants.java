/*
 * Holds three static name strings and a numeric seed; the static initializer assigns the names
 * once through StringCipher.decrypt.
 */
package app.monitor;

public final class StringConstants {
    public static String nameA = "";
    public static String nameB = "";
    public static String nameC = "";

    static {
        StringConstants.initNames();
    }

    public static void initNames() {
        StringConstants.nameA = StringCipher.decrypt("");
        StringConstants.nameB = StringCipher.decrypt("");
        StringConstants.nameC = StringCipher.decrypt("");
    }

    public static int codeSeed = 8078;

}
