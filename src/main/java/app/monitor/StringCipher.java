/*
 * Decodes strings by XORing each character with a key table indexed by position. The table is
 * built on the first call and cached in a static array.
 */
package app.monitor;

public final class StringCipher {
    public static char keyTable[];

    static public String decrypt(final String s) {
        if (StringCipher.keyTable == null) {
            // The table has 32767 entries, so input longer than that throws
            // ArrayIndexOutOfBoundsException in the loop below.
            StringCipher.keyTable = new char[32767];
            int v = 3;
            for (int i = 0; i < 32767; ++i) {
                // Each entry depends on the previous value and its index, so the table has to be
                // built in order.
                v = (v + (v ^ i) + 63) % 63;
                StringCipher.keyTable[i] = (char) v;
            }
        }
        final char res[] = new char[s.length()];
        final char[] charArray = s.toCharArray();
        for (int j = 0; j < s.length(); ++j) {
            res[j] += (char) (charArray[j] ^ StringCipher.keyTable[j]);
        }
        return new String(res);
    }

    static {
        StringCipher.initKeys();
    }

    public static void initKeys() {
        StringCipher.decrypt("");
        StringCipher.decrypt("");
    }
}
