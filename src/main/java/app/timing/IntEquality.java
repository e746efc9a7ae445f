/*
 * Holds a static helper that returns true only when two ints are equal under ==.
 */
package app.timing;

@zf.b_2
public final class IntEquality {
    public static final boolean equalInts(int first, int second) {
        return first == second;
    }
}
