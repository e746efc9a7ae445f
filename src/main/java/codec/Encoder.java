package codec;

/** Writes six-bit levels as printable characters, one character per level. */
public final class Encoder {
    private Encoder() {
    }

    public static String encode(byte[] levels) {
        char[] text = new char[levels.length];
        for (int i = 0; i < levels.length; i++) {
            text[i] = (char) ('0' + (levels[i] & 63));
        }
        return new String(text);
    }
}
