/*
 * Holds three values with value-based equality. It also provides a second static decrypt built the
 * same way as StringDecoder's, but with a different constant in its key table.
 */
package app.monitor;

public final class Triple2<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    /**
     * Arguments are cast unchecked to the type parameters, so a mismatched type shows up only
     * later, where a field is used.
     */
    public Triple2(Object f, Number s, Long t) {
        this.first = (A) f;
        this.second = (B) s;
        this.third = (C) t;
    }

    public static char[] keyTable;

    /**
     * Builds its key table once on first use, XORs each input character with the key at its index,
     * and returns a string of the same length.
     */
    public static String decrypt(String encrypted) {
        if (keyTable == null) {
            keyTable = new char[32767];
            int state = 3;
            for (int i = 0; i < keyTable.length; i++) {
                int xored = state ^ i;
                state = (state + xored + 103) % 63;
                keyTable[i] = (char) state;
            }
        }
        char[] result = new char[encrypted.length()];
        char[] input = encrypted.toCharArray();
        for (int i = 0; i < encrypted.length(); i++) {
            result[i] += (char) (input[i] ^ keyTable[i]);
        }
        return new String(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Triple2)) return false;
        Triple2 other = (Triple2) obj;
        // Compares all three components pairwise; an object of any other class is never equal.
        return other.first.equals(first) && other.second.equals(second) && other.third.equals(third);
    }

    @Override
    public final int hashCode() {
        // XORs the component hashes, counting null as 0, so equal triples produce equal hashes.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode()) ^
                (third == null ? 0 : third.hashCode());
    }
}
