/*
 * A class that implements both w3.n_2.a_2 and VisualTransformation, together with static helpers
 * for mapping numbers, hashing, building strings and calling the composer. Its transform step
 * wraps the input in a TransformedText with the OffsetMapping taken from A_2.a_2.a. Its listener
 * callback only reads the listener's class. The companion methods are independent of each other
 * and of any instance state.
 */
package unnamed

import androidx.compose.ui.text.input.OffsetMapping as A_2
import androidx.compose.ui.text.input.TransformedText as T_2
import androidx.compose.ui.text.input.VisualTransformation as U_2
import androidx.compose.runtime.SkippableUpdater as b1_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.ComposerImpl as m_2
import androidx.compose.ui.Modifier
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

class LayoutHelper() : w3.n_2.a_2<B3.b_2>,
    U_2 {

    /**
     * Ignores both arguments and delegates to the no-argument constructor.
     */
    constructor(eventInfo: B3.b_2.a_2, flag: Boolean) : this()

    override fun a(input: E1.b_2): T_2 = T_2(input, A_2.a_2.a)

    override fun invoke(listener: B3.b_2) {
        listener.javaClass
    }

    companion object {
        @JvmStatic
        fun toZeroBasedLong(value: Int): Long {
            // Maps 1 through 5 onto 0L through 4L, so 3 gives 2L; any other value throws
            // NullPointerException.
            return when (value) {
                1 -> 0L
                2 -> 1L
                3 -> 2L
                4 -> 3L
                5 -> 4L
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun hashStep(list: List<*>, add: Int, factor: Int): Int {
            // For example, a list hash of 10, add 1 and factor 31 give (10 + 1) * 31 = 341. Int
            // overflow wraps silently.
            return (list.hashCode() + add) * factor
        }

        @JvmStatic
        fun builderOf(first: String, second: String?, third: String?): StringBuilder {
            // StringBuilder appends a null second or third argument as the text "null".
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun copyAndCreate(map: HashMap<Any?, Any?>, number: Int, kind: tc.e_2): tc.b_2 {
            Collections.unmodifiableMap(HashMap(map))
            return tc.b_2(number, kind)
        }

        @JvmStatic
        fun invokeAndEnd(changed: Int, content: X0.a_2, scope: b1_2, composer: l_2, key: Int) {
            // Calls the content with the scope and change flags before calling composer.e(key),
            // and this order is kept.
            content.invoke(scope, composer, changed)
            composer.e(key)
        }

        @JvmStatic
        fun setFlags(composer: m_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
            // Makes four calls to Y, in the same order as the arguments.
            composer.Y(first)
            composer.Y(second)
            composer.Y(third)
            composer.Y(fourth)
        }

        @JvmStatic
        fun checkModifier(number: Number, modifier: Modifier?, name: String, composer: l_2, key: Int) {
            number.toInt()
            // Throws when modifier is null and names the parameter by the given name;
            // composer.e(key) runs only after this check passes.
            Intrinsics.checkNotNullParameter(modifier, name)
            composer.e(key)
        }
    }

}
