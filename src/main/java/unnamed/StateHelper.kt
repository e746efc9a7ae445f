/*
 * A listener implementation of w3.n_2.a_2 whose callback only reads the listener's class, plus
 * independent static helpers. The helpers add sizes, check for nulls before building strings, join
 * values into text and make ordered composer calls.
 */
package unnamed

import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.ComposerImpl as m_2
import androidx.datastore.preferences.protobuf.j_2
import com.solvotia.airindia.ui.ui.theme.AITypography
import kotlin.jvm.internal.Intrinsics
import w1.`e_2$a_2$a`

class StateHelper(eventInfo: B3.b_2.a_2, flag: Boolean) : w3.n_2.a_2<B3.b_2> {

    override fun invoke(listener: B3.b_2) {
        listener.javaClass
    }

    companion object {
        @JvmStatic
        fun computeSizePlus(value: Int, first: Int, second: Int, third: Int): Int {
            // Adds the three ints to the result of j_2.I(value); Int overflow wraps silently.
            return j_2.I(value) + first + second + third
        }

        @JvmStatic
        fun readTypography(value: String?, expression: String, composer: l_2): Any? {
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return composer.u(AITypography)
        }

        @JvmStatic
        fun concatList(prefix: String, list: List<*>?, suffix: String?): String {
            // A null list is written as "null"; a list is written through its toString, so prefix
            // "a", list [1, 2] and suffix "b" give "a[1, 2]b".
            return StringBuilder(prefix).append(list).append(suffix).toString()
        }

        @JvmStatic
        fun concatBoolean(prefix: String, value: Boolean, suffix: String?): String {
            // For example, "x", true and "y" give "xtruey".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun checkedBuilder(value: String?, expression: String): StringBuilder {
            // Throws if value is null; otherwise it returns a new empty builder.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        @JvmStatic
        fun applyWithKey(key: Int, composer: m_2, value: Int, block: `e_2$a_2$a`) {
            // D(key) is called before y(value, block), and this order is kept.
            composer.D(key)
            composer.y(value, block)
        }

        @JvmStatic
        fun failOnNonNull(value: Any?) {
            // Any non-null value throws ClassCastException; only null returns normally.
            if (value != null) {
                throw ClassCastException()
            }
        }
    }
}
