package drarador;

import com.solvotia.airindia.ui.ui.theme.AITypographyKt;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Listener event and component factory, plus mapping and string helpers.
 */
public final class ConditionHelpers implements w3.n_2.a_2, Hd.g_2 {
    public ConditionHelpers(int i, long j, B3.b_2.a_2 eventData) {
    }

    /**
     * A null argument throws NullPointerException and a non-B3.b_2 throws ClassCastException.
     */
    @Override
    public void invoke(Object change) {
        ((B3.b_2) change).getClass();
    }

    public ConditionHelpers() {
    }

    /**
     * Returns the same Id.p_2.INSTANCE for every container and never reads the argument.
     */
    @Override
    public Object c(Hd.x_2 componentContainer) {
        Hd.r_2<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a_5;
        return Id.p_2.INSTANCE;
    }

    /**
     * Maps 0 to 4 onto 1 to 5. Every other value, negatives included, gives 0.
     */
    public static int mapIndexToLevel(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i != 4) {
            return 0;
        }
        return 5;
    }


    public static int hashCombine(String str, int i, int i2) {
        // Overflow wraps. A hashCode of 10 with i = 1 and i2 = 31 gives 341. A null str throws.
        return (str.hashCode() + i) * i2;
    }

    /**
     * pending, not the new object, goes into list. The fresh L0_2 is returned for the caller to
     * continue with.
     */
    public static L.L0_2 addAndReset(L.M0_2.b_2 first, L.M0_2.a_2 second, L.L0_2 combination, ArrayList list, L.L0_2 pending) {
        combination.a(L.M0_2.a(first, second));
        list.add(pending);
        return new L.L0_2();
    }

    public static Object invokeAndGetTypography(int i, X0.a_2 composableLambda, P0.b1_2 scope, P0.l_2 composer, int key) {

        // The lambda runs before composer.e(key), and the typography is read only after both
        // calls.
        composableLambda.invoke(scope, composer, Integer.valueOf(i));
        composer.e(key);
        return composer.u(AITypographyKt.getAITypography());
    }
    public static String appendBoolean(StringBuilder builder, boolean b, String s) {
        builder.append(b);
        builder.append(s);
        return builder.toString();
    }

    public static Map toUnmodifiableMap(HashMap hashMap) {
        // Copying before wrapping means later changes to hashMap do not show through the returned
        // map.
        Map unmodifiableMap = Collections.unmodifiableMap(new HashMap(hashMap));
        return unmodifiableMap;
    }

    /**
     * Values 1 to 5 map to names. Anything else throws NullPointerException through throw null.
     */
    public static String comparisonTypeName(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            throw null;
                        }
                        return "BETWEEN";
                    } else {
                        return "EQUAL";
                    }
                } else {
                    return "GREATER_THAN";
                }
            } else {
                return "LESS_THAN";
            }
        } else {
            return "UNKNOWN_COMPARISON_TYPE";
        }
    }

}
