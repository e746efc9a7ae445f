package drarador;

import kotlin.Pair;

/**
 * Listener event that only checks its argument, plus small list, hashing and string helpers.
 */
public final class ScopeHelper implements w3.n_2.a_2 {

    public ScopeHelper(B3.b_2.a_2 eventData, t3.u_2 value, int i) {
    }

    /**
     * A null argument throws NullPointerException and a non-B3.b_2 throws ClassCastException.
     */
    @Override
    public void invoke(Object change) {
        ((B3.b_2) change).getClass();
    }


    public static void sendWithDefaultKey(
            x0.E_2 receiver,
            String str,
            Af.n_2 content,
            int i) {
        // Setting bit 0 of i replaces str with null, for example i = 1. The second argument is
        // always null.
        receiver.a((i & 1) != 0 ? null : str, null, content);
    }

    public static void invokeWithKey(x0.E_2 lazyListScope, int i, U9.x_2 key, X0.a_2 composableLambda, int i2) {
        // Setting bit 1 of i2 drops the key: i2 = 2 passes null, while i2 = 1 keeps it.
        lazyListScope.c(i, (i2 & 2) != 0 ? null : key, x0.D_2.x, composableLambda);
    }

    public static int hashFloat(float fl, int seed, int multiplier) {
        int bits = Float.floatToIntBits(fl);
        // Int overflow wraps silently. 0.0f and -0.0f have different bits, so they hash
        // differently.
        return (bits + seed) * multiplier;
    }

    public static String joinFour(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    public static Pair pairWithIndex(int i, X2.E0_2 item) {
        return nf.s_2.a(item, new X2.b0_2(i));
    }

    /**
     * The index follows the message with no separator: "item" and 3 give "item3".
     */
    public static void logWithTag(String message, int index, String tag) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(index);
        w3.o_2.g(tag, sb.toString());
    }
}
