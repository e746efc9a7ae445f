package drarador;

import kotlin.Pair;

/**
 * Listener event that only checks its argument, plus small static helpers.
 */
public final class DeviceLayoutHelper implements w3.n_2.a_2 {
    public DeviceLayoutHelper(B3.b_2.a_2 eventData, int i) {
    }

    /**
     * A null argument throws NullPointerException and any other type throws ClassCastException.
     * The result is discarded.
     */
    @Override
    public void invoke(Object change) {
        ((B3.b_2) change).getClass();
    }

    /**
     * Each call creates a fresh instance and passes it to composer.D before returning it.
     */
    public static P0.D_2 rememberNewInstance(Pf.f_2 factory, P0.m_2 composer) {
        P0.D_2 instance = new P0.D_2(factory);
        composer.D(instance);
        return instance;
    }

    /**
     * Only 1 and 2 are accepted. Any other value reaches throw null, which raises
     * NullPointerException.
     */
    public static String deviceTypeName(int type) {
        if (type != 1) {
            if (type != 2) {
                throw null;
            }
            return "tablet";
        }
        return "mobile";
    }

    public static float computeWeightedSize(z0.S_2 item) {
        float baseSize = item.f();
        // With f() = 20 and a() true, the result is 120.
        if (item.a()) {
            baseSize += 100;
        }
        return baseSize;
    }

    public static float computeScore(z0.S_2 obj) {
        int offset = obj.c();
        // With d() = 2 and c() = 7, the result is 1007.
        return obj.d() * 500 + offset;
    }

    public static String concatStrings(String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static Pair pairWithIndex(int i, X2.q_2 item) {
        return nf.s_2.a(item, new X2.b0_2(i));
    }
}
